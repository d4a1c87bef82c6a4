package app.lens;

public final class NoneValue2 extends ContextModel {
    public static final NoneValue2 INSTANCE = new NoneValue2();

    public NoneValue2() {
        super(null);
    }
}
