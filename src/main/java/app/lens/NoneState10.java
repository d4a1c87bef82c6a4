/*
 * Data-free marker state with a shared INSTANCE and null base argument.
 */
package app.lens;

public final class NoneState10 extends AbstractEmptyBase {
    public static final NoneState10 INSTANCE = new NoneState10();
    public NoneState10() {
        super(null);
    }
}
