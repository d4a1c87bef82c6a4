package app.lens;

public final class NoneState7 extends AbstractLensBase {
    public static final NoneState7 INSTANCE;

    public NoneState7() {
        super(null);
    }

    static {
        NoneState7 instance = new NoneState7();
        INSTANCE = instance;
    }
}
