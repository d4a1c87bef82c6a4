/*
 * BaseHolder7 built with a null argument, shared through INSTANCE.
 */
package app.lens;

public final class EmptyState4 extends BaseHolder7 {

    public static final EmptyState4 INSTANCE = new EmptyState4();

    public EmptyState4() {
        super(null);
    }
}
