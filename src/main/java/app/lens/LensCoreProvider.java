package app.lens;

import com.belrorix.camerakit.internal.LazyMode;
import com.belrorix.camerakit.internal.MemoryUsageSupplier;

public final class LensCoreProvider implements Marker39 {
    
    public final LensEngine lensCore;
    public final ValueHolder lazyState;

    public LensCoreProvider(LensEngine lensCore) {
        Preconditions6.checkNotNull(lensCore, "lensCore");
        this.lensCore = lensCore;
        this.lazyState = LazyFactory.createLazy(
            LazyMode.PUBLICATION,
            new MemoryUsageSupplier(this));
    }
}
