package app.lens;

/**
 * Holds a lazily created shared value.
 */
public final class SharedValueHolder {

    public static final LazyValue lazyValue;

    static {
        new SharedValueHolder();
        lazyValue = LazyFactory.createLazyDefault(com.belrorix.camerakit.internal.me6.m);
    }

    public static final StickerSource getSharedValue() {
        return (DefaultStickerSource) lazyValue.getValue();
    }

    private SharedValueHolder() {
    }
}
