package app.lens;

public abstract class AbstractOptions {
    public AbstractOptions() {
    }

    public AbstractOptions(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
