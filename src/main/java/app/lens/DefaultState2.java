package app.lens;

public final class DefaultState2 extends ContextBase4 {
    public static final DefaultState2 INSTANCE = new DefaultState2();

    public DefaultState2() {
        super(null);
    }
}
