package app.lens;

public final class NoOpHandler3 extends SimpleBase2 {
    public static final NoOpHandler3 INSTANCE = new NoOpHandler3();

    public NoOpHandler3() {
        super(null);
    }
}
