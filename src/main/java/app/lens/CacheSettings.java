package app.lens;

import java.io.File;
import java.util.Map;

public final class CacheSettings extends BaseSettings {
    public Observable2<Boolean> enabled;
    public Provider<? extends File> directory;
    public Long maxSize;
    public Marker21 diskCacheOptions;
    public Map<Class<?>, EventHandler<Object>> serializers;
}
