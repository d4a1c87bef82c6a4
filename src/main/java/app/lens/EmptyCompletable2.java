package app.lens;

public final class EmptyCompletable2 extends BaseHolder7 {
    public static final EmptyCompletable2 INSTANCE = new EmptyCompletable2();

    public EmptyCompletable2() {
        super(null);
    }
}
