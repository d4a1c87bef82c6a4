package app.lens;

public final class DefaultFallback extends AbstractFallback {
    public static final DefaultFallback INSTANCE = new DefaultFallback();

    public DefaultFallback() {
        super(null);
    }
}
