package app.lens;

public final class NoLensState extends ViewBase {

    public final static NoLensState INSTANCE = new NoLensState();

    public NoLensState() {
        super(null);
    }
}
