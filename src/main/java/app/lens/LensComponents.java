package app.lens;

public final class LensComponents extends LensObservable2 {
    public final Observable<LensCoreItem> lensCoreSource;
    public final LensEventMarker4 configRepository;
    public final Observable<app.lens.Rectangle> windowRectSource;
    public final Observable<java.lang.Boolean> hideWhenSource;
    public volatile Object lensCoreHolder;
    public volatile Object featureHolder;
    public volatile Object transformerHolder;
    public volatile Object schedulersHolder;

    public LensComponents(LensEventMarker4 configRepository,
                          Observable<LensCoreItem> lensCoreSource,
                          Observable<Rectangle> windowRectSource,
                          Observable<java.lang.Boolean> hideWhenSource) {
        super();
        this.lensCoreHolder = new LazyUninitialized();
        this.featureHolder = new LazyUninitialized();
        this.transformerHolder = new LazyUninitialized();
        this.schedulersHolder = new LazyUninitialized();
        this.configRepository = configRepository;
        this.lensCoreSource = lensCoreSource;
        this.windowRectSource = windowRectSource;
        this.hideWhenSource = hideWhenSource;
    }

    public final LensTransformer2 getLensCore() {
        Object result = this.lensCoreHolder;
        if (result instanceof LazyUninitialized) {
            synchronized (result) {
                result = this.lensCoreHolder;
                if (result instanceof LazyUninitialized) {
                    ConfigurationRepository configurationRepository = ((CarouselComponent) this.configRepository).getConfigurationRepository();
                    Observable<LensCore> lensCore = ((CameraComponent)((CarouselComponent) this.configRepository).componentProvider).lensCoreSignal();
                    BitmojiLensInteractor bitmojiLensInteractor = ((CarouselComponent) this.configRepository).schedulers;
                    Preconditions6.checkNotNullParameter(configurationRepository, "configurationRepository");
                    Preconditions6.checkNotNullParameter(lensCore, "lensCore");
                    Preconditions6.checkNotNullParameter(bitmojiLensInteractor, "bitmojiLensInteractor");
                    result = new BitmojiLensTransformer(lensCore, bitmojiLensInteractor);
                    this.lensCoreHolder = ScopedProvider.checkRecursiveResult(this.lensCoreHolder, result);
                }
            }
        }
        return (LensTransformer2) result;
    }

    public final StreamTransformer<BufferSpec, BufferSpec> getWindowTransformer() {
        Object result = this.transformerHolder;
        if (result instanceof LazyUninitialized) {
            synchronized (result) {
                result = this.transformerHolder;
                if (result instanceof LazyUninitialized) {
                    Observable<Rectangle> windowRect = this.windowRectSource;
                    Observable<Boolean> hideWhen = this.hideWhenSource;
                    Observable<CameraLifecycleEvent> cameraLifecycle = ((CarouselComponent) configRepository).getEvents();
                    QualifiedSchedulers qualifiedSchedulers = getSchedulers();
                    Preconditions6.checkNotNullParameter(windowRect, "windowRect");
                    Preconditions6.checkNotNullParameter(hideWhen, "hideWhen");
                    Preconditions6.checkNotNullParameter(cameraLifecycle, "cameraLifecycle");
                    Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
                    result = TransformerUtils.composeTransformers(new WindowVisibilityTransformer(hideWhen, cameraLifecycle, qualifiedSchedulers),
                            TransformerUtils.valueTransformer(windowRect));
                    this.transformerHolder = ScopedProvider.checkRecursiveResult(this.transformerHolder, result);
                }
            }
        }
        return (StreamTransformer<BufferSpec, BufferSpec>) result;
    }

    public final QualifiedSchedulers getSchedulers() {
        Object result = this.featureHolder;
        if (result instanceof LazyUninitialized) {
            synchronized (result) {
                result = this.featureHolder;
                if (result instanceof LazyUninitialized) {
                    CameraCallback schedulersProvider = ((CarouselComponent) configRepository).getConfig();
                    com.belrorix.camerakit.internal.hx0 attributedFeature = ((CarouselComponent) configRepository).getNetworkClient();
                    Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
                    Preconditions6.checkNotNullParameter(attributedFeature, "attributedFeature");
                    FeatureAttribution feature = attributedFeature.a("");
                    result = ((ScheduledExecutor) schedulersProvider).scheduleAt(feature);
                    this.featureHolder = ScopedProvider.checkRecursiveResult(this.featureHolder, result);
                }
            }
        }
        return (QualifiedSchedulers) result;
    }
}
