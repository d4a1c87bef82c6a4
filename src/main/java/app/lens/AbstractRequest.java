package app.lens;

public abstract class AbstractRequest {
    public AbstractRequest() {
    }

    public AbstractRequest(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
