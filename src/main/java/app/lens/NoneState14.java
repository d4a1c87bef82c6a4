package app.lens;

public final class NoneState14 extends BaseHolder7 {
    public static final NoneState14 INSTANCE = new NoneState14();

    public NoneState14() {
        super(null);
    }
}
