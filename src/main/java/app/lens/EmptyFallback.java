package app.lens;

public final class EmptyFallback extends BaseLayerCompat {
    public static final EmptyFallback INSTANCE = new EmptyFallback();

    public EmptyFallback() {
        super(null);
    }
}
