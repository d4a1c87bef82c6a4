package app.lens;

public abstract class BaseSession {
    public BaseSession() {
    }

    public BaseSession(ViewBuilderMarker marker) {
        this();
    }
}
