package app.lens;

public abstract class LensBaseState {
    public LensBaseState() {
    }

    public LensBaseState(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
