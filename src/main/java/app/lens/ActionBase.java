/*
 * Abstract base whose constructors always pass null to NoConfigBase's constructor.
 */
package app.lens;

public abstract class ActionBase extends NoConfigBase {
    public ActionBase() {
        super(null);
    }

    public ActionBase(ViewBuilderMarker markerInterface) {
        this();
    }
}
