package app.lens;

public final class EmptyLensState5 extends BaseHolder6 {

    public static final EmptyLensState5 INSTANCE = new EmptyLensState5();

    public EmptyLensState5() {
        super(null);
    }
}
