/*
 * Single shared ContextBase6 instance, constructed with a null argument.
 */
package app.lens;

public final class EmptyLensState2 extends ContextBase6 {
    public static final EmptyLensState2 INSTANCE = new EmptyLensState2();

    public EmptyLensState2() {
        super(null);
    }
}
