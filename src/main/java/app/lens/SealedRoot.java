package app.lens;

public abstract class SealedRoot {
    public SealedRoot() {}

    public SealedRoot(ViewBuilderMarker builder) {
        this();
    }
}
