package app.lens;

public abstract class BaseRequest {
    public BaseRequest() {
    }

    public BaseRequest(ViewBuilderMarker marker) {
        this();
    }
}
