package app.lens;

import com.belrorix.camerakit.internal.hx0;
import com.belrorix.camerakit.internal.ne4;

public final class LensDependencyCache extends DependencyCacheBase {

    public volatile Object censoredPromptUseCase = new LazyUninitialized();
    public volatile Object lensCoreCache = new LazyUninitialized();
    public volatile Object schedulersCache = new LazyUninitialized();
    public final Observable2<TypedResultListener> lensStateProvider;
    public final UiStateMarker dependencies;

    public LensDependencyCache(UiStateMarker lensComponent, Observable2<TypedResultListener> observable) {
        this.lensStateProvider = observable;
        this.dependencies = lensComponent;
    }

    public final ScreenMarker getCensoredPromptUseCase() {
        Object obj = this.censoredPromptUseCase;
        if (obj instanceof LazyUninitialized) {
            synchronized (obj) {
                obj = this.censoredPromptUseCase;
                if (obj instanceof LazyUninitialized) {
                    Observable2<LensCore> lensCore = ((CameraComponent) dependencies).lensCoreSignal();
                    LensListProvider2 lensRepository = ((CameraComponent) dependencies).lensCoreDependency();
                    ConfigurationRepository configuration = ((CameraComponent) dependencies).attachmentConfig();
                    Preconditions6.checkNotNullParameter(lensCore, "lensCore");
                    Preconditions6.checkNotNullParameter(lensRepository, "lensRepository");
                    Preconditions6.checkNotNullParameter(configuration, "configurationRepository");
                    Observable2<Boolean> censoredPromptEnabled = ResolverFactory.createFrom(configuration, null,
                            1, null).preference(ne4.CENSORED_PROMPT_ENABLED)
                            .take(1L);
                    Preconditions6.checkNotNullExpressionValue(censoredPromptEnabled,
                            "configurationRepository\n\u2026                 .take(1)");
                    CensoredPromptViewModel viewModel = new CensoredPromptViewModel(lensCore, lensRepository,
                            censoredPromptEnabled);
                    this.censoredPromptUseCase = ScopedProvider.checkRecursiveResult(this.censoredPromptUseCase,
                            viewModel);
                    obj = viewModel;
                }
            }
        }
        return (ScreenMarker) obj;
    }

    public QualifiedSchedulers getConfidentialSchedulers() {
        Object schedulers = this.schedulersCache;
        if (schedulers instanceof LazyUninitialized) {
            synchronized (schedulers) {
                schedulers = this.schedulersCache;
                if (schedulers instanceof LazyUninitialized) {

                    CameraCallback schedulersProvider = ((CameraComponent) this.dependencies).getConfig();
                    hx0 feature = ((CameraComponent) this.dependencies).getExecutor();
                    Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
                    Preconditions6.checkNotNullParameter(feature, "attributedFeature");
                    AttributionLabel label = feature.a("ConfidentialLabel");
                    Object created = ((SchedulersProviderImpl) schedulersProvider).schedulersFor(label);
                    this.schedulersCache = ScopedProvider.checkRecursiveResult(
                            this.schedulersCache, created
                    );
                    schedulers = created;
                }
            }
        }
        return (QualifiedSchedulers) schedulers;
    }
}
