package app.lens;

public abstract class AbstractStateEvent extends DefaultsHolder implements StateEventMarker {
    public AbstractStateEvent() {
        super(null);
    }

    public AbstractStateEvent(ConstructorMarker marker) {
        this();
    }
}
