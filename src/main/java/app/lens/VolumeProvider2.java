package app.lens;

import com.belrorix.camerakit.internal.uq8;

public final class VolumeProvider2 implements VolumeProvider {
    public final LensEngine lensCore;

    public final ValueHolder volumeLazy;

    public VolumeProvider2(LensEngine lensCore) {
        Preconditions6.checkNotNull(lensCore, "lensCore");
        this.lensCore = lensCore;
        this.volumeLazy = LazyFactory.createLazy(uq8.PUBLICATION, new com.belrorix.camerakit.internal.ni4(this));
    }

    @Override
    public LensResolver<LensFlags, UnitValue> getVolume() {
        return (LensResolver) this.volumeLazy.getValue();
    }
}
