package app.lens;

public final class NoneState3 extends BaseOptions2 {
    public static final NoneState3 INSTANCE = new NoneState3();

    public NoneState3() {
        super(null);
    }
}
