package app.lens;

import app.lens.i9_2;
import app.lens.ty6;

public final class LensCameraLayout implements ScreenFeature {
    public final i9_2<ScreenZone, ViewportSize, ZoneTransform> layoutFunction;
    public final LazyValue lazyZones;
    public final ty6<CameraSize> cameraSizeProperties;
    public final ty6<ScreenZone> keyboardScreenZone;
    public final ty6<LensCore> lensCore;
    public final ty6<ScreenZone> screenZones;

    public LensCameraLayout(ty6<LensCore> lensCore, ty6<CameraSize> cameraSizeProperties, ty6<ScreenZone> screenZones, ty6<ScreenZone> keyboardScreenZone) {
        Preconditions6.requireParam(lensCore, "lensCore");
        Preconditions6.requireParam(cameraSizeProperties, "cameraSizeProperties");
        Preconditions6.requireParam(screenZones, "screenZones");
        Preconditions6.requireParam(keyboardScreenZone, "keyboardScreenZone");
        this.lensCore = lensCore;
        this.cameraSizeProperties = cameraSizeProperties;
        this.screenZones = screenZones;
        this.keyboardScreenZone = keyboardScreenZone;
        this.lazyZones = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.dz5(this));
        this.layoutFunction = com.belrorix.camerakit.internal.ez5.m;
    }

    @Override
    public final ty6 getLazyZones() {
        return (ty6) this.lazyZones.getValue();
    }
}
