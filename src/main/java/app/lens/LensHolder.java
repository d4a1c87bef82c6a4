/*
 * Holds the lens engine and a LazyValue that LazyFactory creates from uq8.PUBLICATION and a wi4
 * given this holder.
 */
package app.lens;

import com.belrorix.camerakit.internal.uq8;
import com.belrorix.camerakit.internal.wi4;

public final class LensHolder implements LensProvider {
    public final LensEngine lensCore;
    public final LazyValue lazySession;

    public LensHolder(LensEngine lensCore) {
        Preconditions6.checkNotNull(lensCore, "lensCore");
        this.lensCore = lensCore;
        this.lazySession = LazyFactory.createLazy(uq8.PUBLICATION, new wi4(this));
    }
}
