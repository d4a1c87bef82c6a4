package app.lens;

import com.belrorix.camerakit.internal.ServiceAvailability;

public final class CarouselProvider2 implements OutputTransformer {
    public final OutputTransformer carouselUseCase;
    public final ItemsProvider carouselRepository;
    public final Observable2<LensCore> lensCore;
    public final AbstractFeature2 analyticsEventHandler;
    public final Observable2<CameraLifecycleEvent> cameraLifecycle;
    public final Observable2<Double> cameraAverageFps;
    public final Observable2<ServiceAvailability> arCoreAvailability;
    public final Clock2 clock;
    public final QualifiedSchedulers qualifiedSchedulers;
    public final boolean enabled;
    public final ValueConsumer2<BaseComponent5> carouselItems;
    public final Lazy carouselState;

    public CarouselProvider2(OutputTransformer carouselUseCase,
            ItemsProvider carouselRepository,
            Observable2<LensCore> lensCore,
            AbstractFeature2 analyticsEventHandler,
            Observable2<CameraLifecycleEvent> cameraLifecycle,
            Observable2<Double> cameraAverageFps,
            Observable2<ServiceAvailability> arCoreAvailability,
            Clock2 clock,
            QualifiedSchedulers qualifiedSchedulers,
            boolean enabled) {
        Intrinsics.i(carouselUseCase, "carouselUseCase");
        Intrinsics.i(carouselRepository, "carouselCustomActionRepository");
        Intrinsics.i(lensCore, "lensCore");
        Intrinsics.i(analyticsEventHandler, "analyticsEventHandler");
        Intrinsics.i(cameraLifecycle, "cameraLifecycle");
        Intrinsics.i(cameraAverageFps, "cameraAverageFps");
        Intrinsics.i(arCoreAvailability, "arCoreAvailability");
        Intrinsics.i(clock, "clock");
        Intrinsics.i(qualifiedSchedulers, "qualifiedSchedulers");
        this.carouselUseCase = carouselUseCase;
        this.carouselRepository = carouselRepository;
        this.lensCore = lensCore;
        this.analyticsEventHandler = analyticsEventHandler;
        this.cameraLifecycle = cameraLifecycle;
        this.cameraAverageFps = cameraAverageFps;
        this.arCoreAvailability = arCoreAvailability;
        this.clock = clock;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.enabled = enabled;
        this.carouselItems = carouselUseCase.a();
        this.carouselState = gk5.b(new com.belrorix.camerakit.internal.CameraStateStreamSupplier(this));
    }

    @Override
    public ValueConsumer2<BaseComponent5> a() {
        return this.carouselItems;
    }

    @Override
    public Observable2<Producer> b() {
        return (Observable2) this.carouselState.getValue();
    }
}
