package app.lens;

public final class AdFeatureComponent extends ObservableViewModel2 {
    public final Observable2<Rectangle> lensCoreProvider;
    public final Listener2 schedulers;
    public final Observable2<LensResultConsumer2> lensRepositoryProvider;
    public final Observable2<Boolean> isEnabledProvider;
    public volatile Object adLensRepository = new EmptyHolder17();
    public volatile Object adSettings = new EmptyHolder17();
    public volatile Object adSlugSender = new EmptyHolder17();
    public volatile Object uploadSender = new EmptyHolder17();

    public final ThreadedDispatchers getUploader() {
        Object f = this.uploadSender;
        if ((f instanceof EmptyHolder17)) {
            synchronized (f) {
                f = this.uploadSender;
                if ((f instanceof EmptyHolder17)) {

                    final ScheduledExecutor injector = ((CameraComponent) schedulers).getConfig();

                    com.belrorix.camerakit.internal.hx0 feature = ((CameraComponent) schedulers).getExecutor();
                    Preconditions6.checkNotNull(injector, "schedulersProvider");
                    Preconditions6.checkNotNull(feature, "attributedFeature");
                    FeatureTag tag = feature.a("SponsoredSlug");
                    f = ((DefaultScheduledExecutor) injector).scheduleAt(tag);
                    this.uploadSender = ScopedProvider.checkRecursiveResult(this.uploadSender, f);
                }
            }
        }

        return (ThreadedDispatchers) f;
    }

    public final EventSource3 getAdLensRepository() {
        Object f = this.adLensRepository;
        if ((f instanceof EmptyHolder17)) {
            synchronized (f) {
                f = this.adLensRepository;
                if ((f instanceof EmptyHolder17)) {
                    Observable2<LensCore> lensCore = ((CameraComponent) this.schedulers).lensCoreSignal();
                    LensListProvider2 lensRepository = ((CameraComponent) this.schedulers).lensCoreDependency();
                    AdInfoLauncher adInfoLauncher = ((FeatureModule) ((CameraComponent) this.schedulers).module).adInfoLauncher;
                    Preconditions6.checkNotNull(lensCore, "lensCore");
                    Preconditions6.checkNotNull(lensRepository, "lensRepository");
                    Preconditions6.checkNotNull(adInfoLauncher, "adInfoLauncher");
                    LensSession session = new LensSession(lensCore, lensRepository, adInfoLauncher);
                    this.adLensRepository = ScopedProvider.checkRecursiveResult(this.adLensRepository, session);
                    f = session;
                }
            }
        }

        return (EventSource3)f;
    }

    public AdFeatureComponent(Listener2 parentComponent,
                       Observable2<LensResultConsumer2> lensRepositoryProvider,
                       Observable2<Rectangle> lensCoreProvider,
                       Observable2<Boolean> isEnabledProvider) {

        this.lensCoreProvider = lensCoreProvider;
        this.schedulers = parentComponent;
        this.lensRepositoryProvider = lensRepositoryProvider;
        this.isEnabledProvider = isEnabledProvider;
    }

    public final StreamTransformer<ViewState, ViewState> getAdSettings() {
        Object f = this.adSlugSender;
        if ((f instanceof EmptyHolder17)) {
            synchronized (f) {
                f = this.adSlugSender;
                if ((f instanceof EmptyHolder17)) {
                    f = SlugTransformerFactory.create(((CameraComponent) this.schedulers).getStateStream(),
                            this.lensRepositoryProvider, this.isEnabledProvider, this.getUploader());
                    this.adSlugSender = ScopedProvider.checkRecursiveResult(this.adSlugSender, f);
                }
            }
        }

        return (StreamTransformer) f;
    }

}
