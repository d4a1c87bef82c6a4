package app.lens;

public final class LensAvailability implements LensSource5 {
    public final LazyValue lazyMessages;
    public final LazyValue lazyLenses;
    public final Observable2<LensCore> lensCore;
    public final LensListProvider2 lensRepository;
    public final Observable2<Boolean> upcomingMessageEnabled;

    public LensAvailability(Observable2<LensCore> lensCore, LensListProvider2 lensRepository, Observable2<Boolean> upcomingMessageEnabled) {
        Preconditions6.checkParameterIsNotNull(lensCore, "lensCore");
        Preconditions6.checkParameterIsNotNull(lensRepository, "lensRepository");
        Preconditions6.checkParameterIsNotNull(upcomingMessageEnabled, "upcomingMessageEnabled");
        this.lensCore = lensCore;
        this.lensRepository = lensRepository;
        this.upcomingMessageEnabled = upcomingMessageEnabled;
        this.lazyMessages = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.v64(this));
        this.lazyLenses = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.s64(this));
    }


    @Override
    public Observable2<AbstractComponent2> observeLenses() {
        return (Observable2) this.lazyMessages.getValue();
    }
}
