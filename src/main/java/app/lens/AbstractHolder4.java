package app.lens;

public abstract class AbstractHolder4 {
    public AbstractHolder4() {
    }

    public AbstractHolder4(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
