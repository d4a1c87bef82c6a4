package app.lens;

public final class NoneState11 extends AbstractInternalBase {
    public static final NoneState11 INSTANCE = new NoneState11();

    public NoneState11() {
        super(null);
    }
}
