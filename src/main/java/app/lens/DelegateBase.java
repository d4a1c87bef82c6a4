/*
 * Abstract base whose two constructors both end in the parent constructor with a null marker.
 */
package app.lens;

public abstract class DelegateBase extends AbstractConfigBase {

    public DelegateBase(ViewBuilderMarker defaultConstructorMarker) {
        this();
    }

    public DelegateBase() {
        super((ViewBuilderMarker) null);
    }
}
