/*
 * Holds a LensCore stream and exposes a LensCoreHandle stream through getLensCore. getLensCore
 * returns the value of lazyLensCore, a holder made by LazyFactory.createLazyDefault from a cc1
 * that is given this provider.
 */
package app.lens;

import com.belrorix.camerakit.internal.cc1;

public final class LensCoreProvider2 implements LensCoreBinding2 {
    public final Observable2<LensCore> lensCore;

    public final ValueHolder lazyLensCore;

    public LensCoreProvider2(Observable2<LensCore> lensCore) {
        Preconditions6.checkParameterIsNotNull(lensCore, "lensCore");
        this.lensCore = lensCore;
        this.lazyLensCore = LazyFactory.createLazyDefault(new cc1(this));
    }

    @Override
    public Observable2<LensCoreHandle> getLensCore() {
        return (Observable2) this.lazyLensCore.getValue();
    }
}
