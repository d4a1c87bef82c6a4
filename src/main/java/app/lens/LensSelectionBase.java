/*
 * Abstract selection request whose subclasses supply the lens id through getLensId; the
 * four-argument constructor only forwards to the three-argument one.
 */
package app.lens;

public abstract class LensSelectionBase extends SelectionRequest {
    public abstract LensId getLensId();

    public LensSelectionBase(LensId lensId, boolean firstFlag, boolean secondFlag, ViewBuilderMarker marker) {
        this(lensId, firstFlag, secondFlag);
    }

    public LensSelectionBase(LensId lensId, boolean firstFlag, boolean secondFlag) {
        super(null);
    }
}
