package app.lens;

public final class EmptyResult extends BaseHolder3 {
    public static final EmptyResult INSTANCE = new EmptyResult();

    public EmptyResult() {
        super(null);
    }
}
