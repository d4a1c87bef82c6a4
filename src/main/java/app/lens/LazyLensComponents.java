package app.lens;

import com.belrorix.camerakit.internal.hx0;

public final class LazyLensComponents extends CtaComponentBase {
    public volatile Object flowHolder = new EmptyHolder17();
    public final LensFeature dependencies;
    public final Observable2<LensStreamItem> lensStream;
    public volatile Object lensRepositoryHolder = new EmptyHolder17();
    public volatile Object schedulersHolder = new EmptyHolder17();
    public volatile Object stateHolder = new EmptyHolder17();
    public final Observable2<Boolean> cameraVisibility;

    public LazyLensComponents(LensFeature feature, Observable2<LensStreamItem> lensStream, Observable2<Boolean> cameraVisibility) {
        this.dependencies = feature;
        this.lensStream = lensStream;
        this.cameraVisibility = cameraVisibility;
    }

    public final StreamTransformer<AbstractBaseC, AbstractBaseC> getLensStateStore() {
        Object obj = this.stateHolder;
        if (obj instanceof EmptyHolder17) {
            synchronized (obj) {
                obj = this.stateHolder;
                if (obj instanceof EmptyHolder17) {
                    Observable2<Boolean> hideWhen = this.cameraVisibility;
                    Observable2<CameraLifecycleEvent> cameraLifecycle = ((CameraComponent) this.dependencies).getStateStream();
                    ThreadedDispatchers qualifiedSchedulers = getQualifiedSchedulers();
                    Preconditions6.checkNotNullParameter(hideWhen, "hideWhen");
                    Preconditions6.checkNotNullParameter(cameraLifecycle, "cameraLifecycle");
                    Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
                    HideWhenTransformer rlVar = new HideWhenTransformer(hideWhen, cameraLifecycle, qualifiedSchedulers);
                    this.stateHolder = ScopedProvider.checkRecursiveResult(this.stateHolder, rlVar);
                    obj = rlVar;
                }
            }
        }
        return (StreamTransformer) obj;
    }

    public ThreadedDispatchers getQualifiedSchedulers() {
        Object obj = this.schedulersHolder;
        if (obj instanceof EmptyHolder17) {
            synchronized (obj) {
                obj = this.schedulersHolder;
                if (obj instanceof EmptyHolder17) {
                    SchedulersProvider schedulersProvider = ((CameraComponent) this.dependencies).schedulersProvider();
                    hx0 attributedFeature = ((CameraComponent) this.dependencies).attributedFeature();
                    Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
                    Preconditions6.checkNotNullParameter(attributedFeature, "attributedFeature");
                    FeatureAttribution attribution = attributedFeature.a("");
                    obj = ((DefaultSchedulersProvider) schedulersProvider).forFeature(attribution);
                    this.schedulersHolder = ScopedProvider.checkRecursiveResult(this.schedulersHolder, obj);
                }
            }
        }
        return (ThreadedDispatchers) obj;
    }

    public FeatureStore getLensRepository() {
        Object obj = this.lensRepositoryHolder;
        if (obj instanceof EmptyHolder17) {
            synchronized (obj) {
                obj = this.lensRepositoryHolder;
                if (obj instanceof EmptyHolder17) {
                    Observable2<LensCore> lensCore = ((CameraComponent) this.dependencies).lensCoreSignal();
                    LensRepository lensRepository = ((CameraComponent) this.dependencies).lensCoreDependency();
                    AttachmentOpener attachmentOpener = ((CoreDependencies) ((CameraComponent) this.dependencies).componentDependencies).attachmentOpener;
                    ThreadedDispatchers qualifiedSchedulers = getQualifiedSchedulers();
                    AnalyticsEventHandler analyticsEventHandler = ((CameraComponent) this.dependencies).analyticsEventHandler();
                    Preconditions6.checkNotNullParameter(lensCore, "lensCore");
                    Preconditions6.checkNotNullParameter(lensRepository, "lensRepository");
                    Preconditions6.checkNotNullParameter(attachmentOpener, "attachmentOpener");
                    Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
                    Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
                    FeatureStoreImpl bfVar = new FeatureStoreImpl(lensCore, lensRepository, attachmentOpener, qualifiedSchedulers, analyticsEventHandler);
                    this.lensRepositoryHolder = ScopedProvider.checkRecursiveResult(this.lensRepositoryHolder, bfVar);
                    obj = bfVar;
                }
            }
        }
        return (FeatureStore) obj;
    }
}
