/*
 * A stateless AbstractLensBase, with one shared instance in INSTANCE, built by passing null to the
 * base.
 */
package app.lens;

public final class EmptyLensState3 extends AbstractLensBase {
    public static final EmptyLensState3 INSTANCE = new EmptyLensState3();

    public EmptyLensState3() {
        super(null);
    }
}
