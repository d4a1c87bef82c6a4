/*
 * Shared stateless singleton of BaseLensComponent3 that passes null to its parent constructor.
 */
package app.lens;

public final class EmptyEffect2 extends BaseLensComponent3 {
    public static final EmptyEffect2 INSTANCE = new EmptyEffect2();

    public EmptyEffect2() {
        super(null);
    }
}
