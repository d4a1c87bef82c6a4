package app.lens;

public final class NoOpSink2 extends AbstractBaseEvent2 {
    public static final NoOpSink2 INSTANCE = new NoOpSink2();

    public NoOpSink2() {
        super(null);
    }
}
