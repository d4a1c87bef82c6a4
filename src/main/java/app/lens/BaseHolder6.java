package app.lens;

public abstract class BaseHolder6 {
    public BaseHolder6(){};

    // Overload taking the default-arguments marker.
    public BaseHolder6(ViewBuilderMarker marker) {
        this();
    }
}
