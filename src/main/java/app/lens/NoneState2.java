package app.lens;

public final class NoneState2 extends AbstractBaseTwo {
    public static final NoneState2 INSTANCE;

    static {
        NoneState2 noneState2 = new NoneState2();
        INSTANCE = noneState2;
    }

    public NoneState2() {
        super(null);
    }
}
