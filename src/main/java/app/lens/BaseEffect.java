/*
 * Abstract effect base whose two constructors both pass null up to ProviderBase2; the marker
 * argument is ignored.
 */
package app.lens;

public abstract class BaseEffect extends ProviderBase2 {
    public BaseEffect() {
        super(null);
    }

    public BaseEffect(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
