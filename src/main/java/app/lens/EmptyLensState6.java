/*
 * Shared LensViewState singleton with no fields of its own; it passes null to the superclass
 * constructor.
 */
package app.lens;

public final class EmptyLensState6 extends LensViewState {

    public static final EmptyLensState6 INSTANCE = new EmptyLensState6();

    public EmptyLensState6() {
        super(null);
    }

}
