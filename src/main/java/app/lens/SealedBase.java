package app.lens;

public abstract class SealedBase {
    public SealedBase() {}

    public SealedBase(ViewBuilderMarker builder) {
        this();
    }
}
