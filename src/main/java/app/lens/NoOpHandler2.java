package app.lens;

public final class NoOpHandler2 extends BaseMessage2 {
    public static final NoOpHandler2 INSTANCE = new NoOpHandler2();

    public NoOpHandler2() {
        super(null);
    }
}
