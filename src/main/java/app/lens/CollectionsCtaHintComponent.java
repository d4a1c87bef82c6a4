package app.lens;

import com.belrorix.camerakit.internal.hx0;

/** Lazily creates and caches the dependencies of the collections CTA hint. */
public final class CollectionsCtaHintComponent extends UseCaseBinding {

  public volatile Object hintSettingsLazy;

  public volatile Object hintSettingsProviderLazy;

  public volatile Object qualifiedSchedulersLazy;

  public volatile Object cameraHideTransformerLazy;

  public volatile Object collectionsCtaLazy;

  public final LensMarkerTwo component;

  public final Observable<Boolean> hideSignal;

  public final Observable<ValueStream2> lifecycleSignal;

  public CollectionsCtaHintComponent(
      LensMarkerTwo component,
      Observable<ValueStream2> lifecycleSignal,
      Observable<Boolean> hideSignal) {
    this.hintSettingsLazy = new LazyUninitialized();
    this.hintSettingsProviderLazy = new LazyUninitialized();
    this.qualifiedSchedulersLazy = new LazyUninitialized();
    this.cameraHideTransformerLazy = new LazyUninitialized();
    this.collectionsCtaLazy = new LazyUninitialized();
    this.component = component;
    this.hideSignal = hideSignal;
    this.lifecycleSignal = lifecycleSignal;
  }

  @Override
  public UseCase createUseCase() {
    Object result = this.hintSettingsProviderLazy;
    if (result instanceof LazyUninitialized) {
      synchronized (result) {
        Object current = this.hintSettingsProviderLazy;
        if (current instanceof LazyUninitialized) {
          SessionMarker3 hintSettings = getHintSettings();
          Preconditions6.checkNotNullParameter(hintSettings, "collectionsCtaHintSettings");
          CollectionsCtaUseCase useCase = new CollectionsCtaUseCase(hintSettings);
          this.hintSettingsProviderLazy = ScopedProvider.checkRecursiveResult(this.hintSettingsProviderLazy, useCase);
          current = useCase;
        }
        result = current;
      }
    }
    return (UseCase) result;
  }

  public final SessionMarker3 getHintSettings() {
    Object result = this.hintSettingsLazy;
    if (result instanceof LazyUninitialized) {
      synchronized (result) {
        Object current = this.hintSettingsLazy;
        if (current instanceof LazyUninitialized) {
          ConfigurationRepository configurationRepository = ((LensComponentConfig) component).schedulers;
          Preconditions6.checkNotNullParameter(configurationRepository, "configurationRepository");
          CtaHintVisibility hintVisibility = new CtaHintVisibility(configurationRepository);
          this.hintSettingsLazy = ScopedProvider.checkRecursiveResult(this.hintSettingsLazy, hintVisibility);
          current = hintVisibility;
        }
        result = current;
      }
    }
    return (SessionMarker3) result;
  }

  public final StreamTransformer<BaseState, BaseState> getCameraHideTransformer() {
    Object result = this.cameraHideTransformerLazy;
    if (result instanceof LazyUninitialized) {
      synchronized (result) {
        Object current = this.cameraHideTransformerLazy;
        if (current instanceof LazyUninitialized) {
          Observable<Boolean> hideSignal = this.hideSignal;
          Observable<CameraLifecycleEvent> cameraLifecycle =
              ((LensComponentConfig) this.component).cacheObservable;
          QualifiedSchedulers qualifiedSchedulers = getQualifiedSchedulers();
          Preconditions6.checkNotNullParameter(hideSignal, "hideSignal");
          Preconditions6.checkNotNullParameter(cameraLifecycle, "cameraLifecycle");
          Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
          RecordingTransformer transformer =
              new RecordingTransformer(hideSignal, cameraLifecycle, qualifiedSchedulers);
          this.cameraHideTransformerLazy = ScopedProvider.checkRecursiveResult(this.cameraHideTransformerLazy, transformer);
          current = transformer;
        }
        result = current;
      }
    }
    return (StreamTransformer) result;
  }

  public final QualifiedSchedulers getQualifiedSchedulers() {
    Object result = this.qualifiedSchedulersLazy;
    if (result instanceof LazyUninitialized) {
      synchronized (result) {
        Object current = this.qualifiedSchedulersLazy;
        if (current instanceof LazyUninitialized) {
          LensMarkerTwo lensComponent = component;
          hx0 attributedFeature = ((LensComponentConfig) lensComponent).attributedFeature;
          CameraCallback schedulersProvider = ((LensComponentConfig) lensComponent).qualifiedSchedulers;
          Preconditions6.checkNotNullParameter(attributedFeature, "attributedFeature");
          Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
          current = ((ScheduledExecutor) schedulersProvider).scheduleFor(attributedFeature, "CollectionsCtaHintComponent");
          this.qualifiedSchedulersLazy = ScopedProvider.checkRecursiveResult(this.qualifiedSchedulersLazy, current);
        }
        result = current;
      }
    }
    return (QualifiedSchedulers) result;
  }
}
