package app.lens;

public abstract class BaseHolder3 {
    public BaseHolder3() {
    }

    public BaseHolder3(ConstructionMarker marker) {
        this();
    }
}
