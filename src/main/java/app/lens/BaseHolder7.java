package app.lens;

public abstract class BaseHolder7 {
    public BaseHolder7() {
    }

    public BaseHolder7( ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
