package app.lens;

public final class EmptyLensState7 extends BaseAction4 {
    public static final EmptyLensState7 INSTANCE = new EmptyLensState7();

    public EmptyLensState7() {
        super(null);
    }
}
