package app.lens;

public final class DefaultLayer extends BaseLayerCompat {

    public static final DefaultLayer INSTANCE = new DefaultLayer();

    public DefaultLayer() {
        super(null);
    }
}
