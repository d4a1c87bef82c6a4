package app.lens;

public abstract class AbstractSessionEvent extends EventBase {

    public AbstractSessionEvent() {
        super(null);
    }

    public AbstractSessionEvent(ViewBuilderMarker marker) {
        this();
    }
}
