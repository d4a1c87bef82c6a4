package app.lens;

import java.io.Closeable;

public abstract class LensCache implements Closeable {
    public static final EmptyHolder22 FACTORY = new EmptyHolder22();
    public static final com.belrorix.camerakit.internal.ConfigurationKey2 CONTENT_RATIO_SETTING;

    static {
        Preconditions6.checkNotNull("CAMERA_KIT_LENS_CACHE_CONTENT_RATIO", "name");
        CONTENT_RATIO_SETTING = new com.belrorix.camerakit.internal.ConfigurationKey2("CAMERA_KIT_LENS_CACHE_CONTENT_RATIO", new TypedDefault<>(com.belrorix.camerakit.internal.ValueType2.FLOAT, Float.valueOf(0.75f)));
    }

    public abstract LensCacheStore getCache();

    @Override
    public void close() {
        getCache().release();
    }
}
