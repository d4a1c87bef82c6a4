package app.lens;

public abstract class AbstractSessionRequest implements Rb2<Rectangle, AbstractSessionRequest> {
    public AbstractSessionRequest() {
    }

    public AbstractSessionRequest(ViewBuilderMarker marker) {
        this();
    }
}
