package app.lens;

public abstract class BaseViewState extends DefaultsHolder implements UriProvider {
    public BaseViewState(ViewBuilderMarker viewBuilderMarker) {
        this();
    }

    public BaseViewState() {
        super(null);
    }
}
