package app.lens;

public final class CarouselComponentProvider extends ViewStateSource {

    public volatile Object visibilityStream = new LazyUninitialized();

    public volatile Object tooltipComponent = new LazyUninitialized();

    public volatile Object carouselTooltipSettings = new LazyUninitialized();

    public volatile Object carouselTooltipViewModel = new LazyUninitialized();

    public volatile Object carouselTooltipsHelper = new LazyUninitialized();
    public final Observable<TvStateStream> windowRectProvider;
    public final Observable<Rectangle> windowRectSource;
    public final Observable<Boolean> hideWhen;
    public final Observable<Boolean> disableWhen;
    public final LensMarker3 parentComponent;

    public CarouselComponentProvider(LensMarker3 parentComponent,
                                     Observable<TvStateStream> windowRectProvider,
                                     Observable<Rectangle> windowRectSource,
                                     Observable<Boolean> hideWhen,
                                     Observable<Boolean> disableWhen) {
        this.windowRectProvider = windowRectProvider;
        this.windowRectSource = windowRectSource;
        this.hideWhen = hideWhen;
        this.parentComponent = parentComponent;
        this.disableWhen = disableWhen;
    }

    public final CacheMarker getCarouselTooltipSettings() {
        Object settings = this.carouselTooltipSettings;
        if (settings instanceof LazyUninitialized) {
            synchronized (settings) {
                settings = this.carouselTooltipSettings;
                if (settings instanceof LazyUninitialized) {
                    ConfigurationRepository repository = ((CameraComponent) this.parentComponent).attachmentConfig();
                    NullChecks.checkParameterIsNotNull(repository, "configurationRepository");
                    LensConfigProvider provider = new LensConfigProvider(repository);
                    this.carouselTooltipSettings = ScopedProvider.reentrantCheck(this.carouselTooltipSettings, provider);
                    settings = provider;
                }
            }
        }

        return (CacheMarker) settings;
    }

    public TooltipViewModel getCarouselTooltipViewModel() {
        Object viewModel = this.carouselTooltipViewModel;
        if (viewModel instanceof LazyUninitialized) {
            synchronized (viewModel) {
                viewModel = this.carouselTooltipViewModel;
                if (viewModel instanceof LazyUninitialized) {
                    Observable<LensCore> lensCore = ((CameraComponent) this.parentComponent).lensCoreSignal();
                    CacheMarker carouselTooltipSettings = this.getCarouselTooltipSettings();
                    Observable<Boolean> disableWhen = this.disableWhen;
                    Observable<CameraLifecycleState> velocityProvider = ((CameraComponent) this.parentComponent).getStateStream();
                    NullChecks.checkParameterIsNotNull(lensCore, "lensCore");
                    NullChecks.checkParameterIsNotNull(carouselTooltipSettings, "carouselTooltipSettings");
                    NullChecks.checkParameterIsNotNull(disableWhen, "disableWhen");
                    NullChecks.checkParameterIsNotNull(velocityProvider, "cameraLifecycle");
                    CarouselTooltipController controller =
                            new CarouselTooltipController(lensCore, carouselTooltipSettings, velocityProvider, disableWhen);
                    this.carouselTooltipViewModel = ScopedProvider.reentrantCheck(this.carouselTooltipViewModel, controller);
                    viewModel = controller;
                }
            }
        }

        return (TooltipViewModel) viewModel;
    }

    public final StreamTransformer<SealedBase, SealedBase> getVisibilityStream() {
        Object stream = this.visibilityStream;
        if (stream instanceof LazyUninitialized) {
            synchronized (stream) {
                stream = this.visibilityStream;
                if (stream instanceof LazyUninitialized) {
                    Observable<Rectangle> windowRectSource = this.windowRectSource;
                    Observable<Boolean> hideWhen = this.hideWhen;
                    NullChecks.checkParameterIsNotNull(windowRectSource, "windowRect");
                    NullChecks.checkParameterIsNotNull(hideWhen, "hideWhen");
                    stream = TransformerUtils.composeTransformers(
                            new HideWhenFilter(hideWhen),
                            TransformerUtils.valueTransformer(windowRectSource)
                    );
                    this.visibilityStream = ScopedProvider.reentrantCheck(this.visibilityStream, stream);
                }
            }
        }

        return (StreamTransformer<SealedBase, SealedBase>) stream;
    }

    public final QualifiedSchedulers getTooltipComponent() {
        Object component = this.tooltipComponent;
        if (component instanceof LazyUninitialized) {
            synchronized (component) {
                component = this.tooltipComponent;
                if (component instanceof LazyUninitialized) {
                    CameraCallback schedulersProvider = ((CameraComponent) this.parentComponent).getConfig();
                    com.belrorix.camerakit.internal.hx0 attributedFeature = ((CameraComponent) this.parentComponent).getExecutor();
                    NullChecks.checkParameterIsNotNull(schedulersProvider, "schedulersProvider");
                    NullChecks.checkParameterIsNotNull(attributedFeature, "attributedFeature");
                    FeatureAttribution attribution = attributedFeature.a("CarouselTooltipComponent");
                    component = ((DefaultSchedulersProvider) schedulersProvider).scheduleAt(attribution);
                    this.tooltipComponent = ScopedProvider.reentrantCheck(this.tooltipComponent, component);
                }
            }
        }

        return (QualifiedSchedulers) component;
    }
}
