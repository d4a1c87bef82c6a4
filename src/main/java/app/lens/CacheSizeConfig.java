package app.lens;

import com.belrorix.camerakit.lenses.a_2;

public final class CacheSizeConfig implements a_2 {
    // 100 MiB
    public long sizeBytes = 104857600L;

    @Override
    public long a() {
        return sizeBytes;
    }
}
