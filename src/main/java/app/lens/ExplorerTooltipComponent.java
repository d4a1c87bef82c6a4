package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

public final class ExplorerTooltipComponent extends ViewModelBinding {
    public final Observable<LensListProvider> lensListStream;
    public final Observable<Boolean> hideWhen;
    public final Observable<Rectangle> parentViewInsets;
    public final LensMarkerA dependencies;
    public volatile Object schedulersValue = new LazyUninitialized();
    public volatile Object insetsTransformerValue = new LazyUninitialized();
    public volatile Object cachedValue = new LazyUninitialized();
    public volatile Object settingsValue = new LazyUninitialized();
    public volatile Object useCaseValue = new LazyUninitialized();

    public final SettingsStore getSettings() {
        Object obj = this.settingsValue;
        if (obj instanceof LazyUninitialized) {
            synchronized (obj) {
                obj = this.settingsValue;
                if (obj instanceof LazyUninitialized) {
                    ConfigurationRepository configurationRepository = ((CameraComponent) this.dependencies).getConfigurationRepository();
                    Preconditions6.checkNotNull(configurationRepository, "configurationRepository");
                    RepositorySettingsStore repositorySettingsStore = new RepositorySettingsStore(configurationRepository);
                    obj = repositorySettingsStore;
                    this.settingsValue = ScopedProvider.checkRecursiveResult(this.settingsValue, repositorySettingsStore);
                }
            }
        }
        return (SettingsStore) obj;
    }

    public final StreamTransformer<LensPair, LensPair> getInsetsTransformer() {
        Object obj = this.insetsTransformerValue;
        if (obj instanceof LazyUninitialized) {
            synchronized (obj) {
                obj = this.insetsTransformerValue;
                if (obj instanceof LazyUninitialized) {
                    Observable<Rectangle> observable = this.parentViewInsets;
                    Observable<CameraState> stateStream = ((CameraComponent) this.dependencies).getStateStream();
                    Observable<Boolean> observable2 = this.hideWhen;
                    QualifiedSchedulers schedulers = getSchedulers();
                    Preconditions6.checkNotNull(observable, "parentViewInsets");
                    Preconditions6.checkNotNull(stateStream, "cameraLifecycle");
                    Preconditions6.checkNotNull(observable2, "hideWhen");
                    Preconditions6.checkNotNull(schedulers, "qualifiedSchedulers");
                    obj = TransformerUtils.composeTransformers(new VisibilityTransformer(stateStream, observable2, schedulers), TransformerUtils.valueTransformer(observable));
                    this.insetsTransformerValue = ScopedProvider.checkRecursiveResult(this.insetsTransformerValue, obj);
                }
            }
        }
        return (StreamTransformer) obj;
    }

    public final QualifiedSchedulers getSchedulers() {
        Object obj = this.schedulersValue;
        if (obj instanceof LazyUninitialized) {
            synchronized (obj) {
                obj = this.schedulersValue;
                if (obj instanceof LazyUninitialized) {
                    CameraCallback config = ((CameraComponent) this.dependencies).getConfig();
                    AbstractFeature attributedFeature = ((CameraComponent) this.dependencies).getAttributedFeature();
                    Preconditions6.checkNotNull(config, "schedulersProvider");
                    Preconditions6.checkNotNull(attributedFeature, "attributedFeature");
                    Object withTag = attributedFeature.withTag("ExplorerTooltipComponent");
                    obj = ((ScheduledExecutor) config).scheduleAt((Callsite) withTag);
                    this.schedulersValue = ScopedProvider.checkRecursiveResult(this.schedulersValue, obj);
                }
            }
        }
        return (QualifiedSchedulers) obj;
    }

    @Override
    public final LensSource createUseCase() {
        Object obj = this.useCaseValue;
        if (obj instanceof LazyUninitialized) {
            synchronized (obj) {
                obj = this.useCaseValue;
                if (obj instanceof LazyUninitialized) {
                    SettingsStore settings = getSettings();
                    Preconditions6.checkNotNull(settings, "settings");
                    LensSettingsStore lensSettingsStore = new LensSettingsStore(settings);
                    obj = lensSettingsStore;
                    this.useCaseValue = ScopedProvider.checkRecursiveResult(this.useCaseValue, lensSettingsStore);
                }
            }
        }
        return (LensSource) obj;
    }

    public ExplorerTooltipComponent(LensMarkerA lensMarkerA, Observable<LensListProvider> observable, Observable<Boolean> observable2, Observable<Rectangle> observable3) {
        this.lensListStream = observable;
        this.parentViewInsets = observable3;
        this.dependencies = lensMarkerA;
        this.hideWhen = observable2;
    }
}
