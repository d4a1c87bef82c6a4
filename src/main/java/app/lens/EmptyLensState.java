package app.lens;

public final class EmptyLensState extends BaseEmpty {

    public static final EmptyLensState INSTANCE = new EmptyLensState();

    public EmptyLensState() {
        super(null);
    }
}
