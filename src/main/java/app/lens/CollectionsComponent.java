package app.lens;

import android.view.ViewGroup;
import com.belrorix.camerakit.internal.ce4;
import com.belrorix.camerakit.internal.hx0;

public final class CollectionsComponent extends TooltipComponentBase {
    public final LensMarker4 lensCollectionRepository;
    public final LensListProvider2 lensRepository;
    public final ActionMarker2 parentComponent;

    public final AnalyticsEventHandler analyticsEventHandler;
    public final Observable2<ViewGroup> containerView;
    public final Observable<ce4> configuration;
    public final Observable2<LensListState> lensListSignal;
    public final Observable2<Boolean> hideSignal;

    // Each holder starts as a LazyUninitialized marker and is replaced by its value on first use.
    public volatile Object qualifiedSchedulersHolder = new LazyUninitialized();

    public final QualifiedSchedulers getQualifiedSchedulers() {
        Object obj = this.qualifiedSchedulersHolder;
        boolean z = obj instanceof LazyUninitialized;
        Object obj2 = obj;
        if (z) {
            synchronized (obj) {
                Object obj3 = this.qualifiedSchedulersHolder;
                z = obj3 instanceof LazyUninitialized;
                obj2 = obj3;
                if (z) {
                    hx0 executor = ((CameraLensComponent) this.parentComponent).getExecutor();
                    Config config = ((CameraLensComponent) this.parentComponent).getConfig();
                    Preconditions6.checkParameterNotNull(executor, "attributedFeature");
                    Preconditions6.checkParameterNotNull(config, "schedulersProvider");
                    obj2 = ((ScheduledExecutor) config).scheduleFor(executor, "CollectionsCtaComponent");
                    this.qualifiedSchedulersHolder = ScopedProvider.checkRecursiveResult(this.qualifiedSchedulersHolder, obj2);
                }
            }
        }
        return (QualifiedSchedulers) obj2;
    }

    public final StreamTransformer<AbstractBase6, AbstractBase6> createHideComponent() {
        Object obj = this.hideComponentHolder;
        boolean z = obj instanceof LazyUninitialized;
        Object obj2 = obj;
        if (z) {
            synchronized (obj) {
                Object obj3 = this.hideComponentHolder;
                z = obj3 instanceof LazyUninitialized;
                obj2 = obj3;
                if (z) {
                    Observable2<Boolean> hideSignal = this.hideSignal;
                    Observable2<CameraLifecycleEvent> cameraLifecycle = ((CameraLensComponent) this.parentComponent).getCameraLifecycle();
                    QualifiedSchedulers qualifiedSchedulers = getQualifiedSchedulers();
                    Preconditions6.checkParameterNotNull(hideSignal, "hideSignal");
                    Preconditions6.checkParameterNotNull(cameraLifecycle, "cameraLifecycle");
                    Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
                    HideSignalTransformer hideTransformer = new HideSignalTransformer(hideSignal, cameraLifecycle, qualifiedSchedulers);
                    this.hideComponentHolder = ScopedProvider.checkRecursiveResult(this.hideComponentHolder, hideTransformer);
                    obj2 = hideTransformer;
                }
            }
        }
        return (StreamTransformer) obj2;
    }

    public volatile Object hideComponentHolder = new LazyUninitialized();

    public volatile Object lensComponentHolder = new LazyUninitialized();

    @Override
    public ActionHandler2 getUseCase() {
        Object obj = this.lensComponentHolder;
        boolean z = obj instanceof LazyUninitialized;
        Object obj2 = obj;
        if (z) {
            synchronized (obj) {
                Object obj3 = this.lensComponentHolder;
                z = obj3 instanceof LazyUninitialized;
                obj2 = obj3;
                if (z) {
                    LensMarker4 qualifier = this.lensCollectionRepository;
                    LensListProvider2 carouselUpdateRepository = this.lensRepository;
                    Observable2 lensCoreSignal = ((CameraComponent) ((CameraLensComponent) this.parentComponent).parentComponent).lensCoreSignal();
                    AnalyticsEventHandler analyticsEventHandler = this.analyticsEventHandler;
                    Observable configuration = this.configuration;
                    ConfigurationRepository configurationRepository = ((CameraLensComponent) this.parentComponent).getConfiguration();
                    QualifiedSchedulers qualifiedSchedulers = getQualifiedSchedulers();
                    Preconditions6.checkParameterNotNull(qualifier, "lensCollectionRepository");
                    Preconditions6.checkParameterNotNull(carouselUpdateRepository, "lensRepository");
                    Preconditions6.checkParameterNotNull(lensCoreSignal, "lensCore");
                    Preconditions6.checkParameterNotNull(analyticsEventHandler, "analyticsEventHandler");
                    Preconditions6.checkParameterNotNull(configuration, "configuration");
                    Preconditions6.checkParameterNotNull(configurationRepository, "configurationRepository");
                    Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
                    HorizontalCtaTimeoutSource configurationSource = new HorizontalCtaTimeoutSource(configurationRepository);
                    MappingObservable2 map = new MappingObservable2(configuration, configurationSource);
                    CachedPublisher cachedPublisher = new CachedPublisher(map);
                    Observable2 lensCore = lensCoreSignal.switchMap(IdToTagMapper.INSTANCE);
                    Preconditions6.checkValueNotNull(lensCore, "lensCore.switchMap { it.\u2026licator.filterLifecycle }");
                    Preconditions6.checkValueNotNull(cachedPublisher, "deactivationTimeoutMillis");
                    ReplayTransformer replayTransformer = new ReplayTransformer(cachedPublisher, qualifiedSchedulers);
                    LensStateStore carouselHandler = new LensStateStore(qualifier, carouselUpdateRepository, lensCore, replayTransformer);
                    InputOutputMapper lensViewModel = new InputOutputMapper(carouselHandler, analyticsEventHandler);
                    this.lensComponentHolder = ScopedProvider.checkRecursiveResult(this.lensComponentHolder, lensViewModel);
                    obj2 = lensViewModel;
                }
            }
        }
        return (ActionHandler2)obj2;
    }

    public volatile Object unusedSlotO = new LazyUninitialized();
    public volatile Object unusedSlotP = new LazyUninitialized();

    public CollectionsComponent(ActionMarker2 parentComponent, LensListProvider2 lensRepository,
                                LensMarker4 lensCollectionRepository,
                                Observable2<LensListState> lensListSignal, Observable2<Boolean> hideSignal,
                                AnalyticsEventHandler analyticsEventHandler, Observable2<ViewGroup> containerView,
                                Observable<ce4> configuration) {
        this.lensCollectionRepository = lensCollectionRepository;
        this.lensRepository = lensRepository;
        this.parentComponent = parentComponent;
        this.analyticsEventHandler = analyticsEventHandler;
        this.configuration = configuration;
        this.lensListSignal = lensListSignal;
        this.hideSignal = hideSignal;
        this.containerView = containerView;
    }
}
