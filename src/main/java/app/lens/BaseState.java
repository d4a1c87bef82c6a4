package app.lens;

public abstract class BaseState {
    public BaseState() {
    }

    public BaseState(ConstructorMarker marker) {
        this();
    }
}
