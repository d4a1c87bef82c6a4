package app.lens;

public final class NoOpState6 extends AbstractSession {
    public static final NoOpState6 INSTANCE = new NoOpState6();

    public NoOpState6() {
        super(null);
    }
}
