package app.lens;

public abstract class LensBase3 {
    public LensBase3(ViewBuilderMarker viewBuilderMarker) {
        this();
    }

    public LensBase3() {
    }
}
