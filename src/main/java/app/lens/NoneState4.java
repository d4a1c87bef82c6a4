package app.lens;

public final class NoneState4 extends AbstractContextHolder {
    public static final NoneState4 INSTANCE;

    static {
        NoneState4 noneState = new NoneState4();
        INSTANCE = noneState;
    }

    public NoneState4() {
        super(null);
    }
}
