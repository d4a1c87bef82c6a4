package app.lens;

public final class ResetEvent extends BaseHolder8 {
    public static final ResetEvent INSTANCE = new ResetEvent();

    public ResetEvent() {
        super(null);
    }
}
