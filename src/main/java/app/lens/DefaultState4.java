package app.lens;

public final class DefaultState4 extends BaseLensComponent2 {
    public static final DefaultState4 INSTANCE = new DefaultState4();

    public DefaultState4() {
        super(null);
    }
}
