/*
 * Shared singleton of BaseEmpty, built with a null superclass argument.
 */
package app.lens;

public final class FallbackPolicy extends BaseEmpty {
    public static final FallbackPolicy INSTANCE = new FallbackPolicy();

    public FallbackPolicy() {
        super(null);
    }
}
