package app.lens;

public abstract class AbstractSourceUri extends DefaultsHolder implements UriProvider {
    public AbstractSourceUri() {
        super(null);
    }

    public AbstractSourceUri(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
