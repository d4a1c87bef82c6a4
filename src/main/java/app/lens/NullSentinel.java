/*
 * Shared singleton of BaseOptions2, built with a null superclass argument.
 */
package app.lens;

public final class NullSentinel extends BaseOptions2 {
    public static final NullSentinel INSTANCE = new NullSentinel();

    public NullSentinel() {
        super(null);
    }
}
