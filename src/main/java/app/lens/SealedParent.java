package app.lens;

public abstract class SealedParent {
    public SealedParent() {}

    public SealedParent(ViewBuilderMarker builder) {
        this();
    }
}
