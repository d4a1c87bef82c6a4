package app.lens;

public final class NoneState5 extends AbstractBase4 {
    public static final NoneState5 INSTANCE = new NoneState5();

    public NoneState5() {
        super(null);
    }
}
