/*
 * Abstract base whose constructors both pass null to QueryBase; the marker overload just
 * delegates.
 */
package app.lens;

public abstract class BaseLensItem extends QueryBase {
    public BaseLensItem() {
        super(null);
    }

    public BaseLensItem(ViewBuilderMarker marker) {
        this();
    }
}
