/*
 * Stateless AbstractBaseModel2 subtype shared through INSTANCE; it passes null upward.
 */
package app.lens;

public final class EmptyLensState8 extends AbstractBaseModel2 {
    public static final EmptyLensState8 INSTANCE = new EmptyLensState8();

    public EmptyLensState8() {
        super(null);
    }
}
