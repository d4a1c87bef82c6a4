package app.lens;

public abstract class AbstractResult {
    public AbstractResult() {
    }

    public AbstractResult(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
