package app.lens;

public abstract class NullParentBase extends ProviderBase
{
    public NullParentBase() {
        super(null);
    }
    
    public NullParentBase(final ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
