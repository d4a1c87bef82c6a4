package app.lens;

import com.belrorix.camerakit.internal.cd1;

public final class LensCoreAudioController implements LensCoreBinding2 {

    public final ValueHolder audioStateLazy;
    public final Observable<LensCore> lensCore;
    public final Observable<Boolean> muteAudioWhen;

    public LensCoreAudioController(Observable<LensCore> lensCore, Observable<Boolean> muteAudioWhen) {
        Preconditions6.checkNotNull(lensCore, "lensCore");
        Preconditions6.checkNotNull(muteAudioWhen, "muteAudioWhen");
        this.lensCore = lensCore;
        this.muteAudioWhen = muteAudioWhen;
        this.audioStateLazy = LazyFactory.createLazyDefault(new cd1(this));
    }

    @Override
    public Observable<CarouselConfiguration> getAudioState() {
        return (Observable) this.audioStateLazy.getValue();
    }
}
