/*
 * Stateless holder shared as INSTANCE; it passes null to its superclass.
 */
package app.lens;

public final class EmptyLensState4 extends AbstractBaseHolder {
    public static final EmptyLensState4 INSTANCE = new EmptyLensState4();

    public EmptyLensState4() {
        super(null);
    }
}
