package app.lens;

import android.content.Context;

import com.belrorix.camerakit.internal.AbstractFeature;
import com.belrorix.camerakit.internal.LoadingConfig;

import layout.AsyncLayoutInflater;

public final class CameraLensComponent extends LensComponentBase {

  public volatile Object collectionsComponent = new LazyUninitialized();
  public volatile ValueProvider4<ViewBinding<? extends ObservableSourceProvider, ? extends UiView<? extends ObservableSourceProvider>>>
          lensCollectionSource;
  public final Labeled
          parentComponent;
  public final Observable2<Boolean> hideSignal;
  public final Observable2<Boolean> visibleSignal;
  public final LayoutConfiguration configProvider;
  public final EventConverter loaderFactory;
  public final Observable2<Boolean> enabledSignal;
  public final LensMarker4 scheduler;
  public final LensListProvider2 analytics;
  public final CollectionCache cache;
  public volatile Object enabledFlow = new LazyUninitialized();
  public volatile Object pendingLoads = new LazyUninitialized();
  public volatile Object loadingFlow = new LazyUninitialized();
  public volatile Object retryState = new LazyUninitialized();
  public volatile Object lensUpdates = new LazyUninitialized();
  public volatile Object errorState = new LazyUninitialized();

  public final AndroidMarker getCollectionsComponent() {
    Object qualifiedSchedulers = collectionsComponent;
    if (qualifiedSchedulers instanceof LazyUninitialized) {
      synchronized (qualifiedSchedulers) {
        Object created = collectionsComponent;
        if (created instanceof LazyUninitialized) {
          AbstractFeature attributedFeature = ((CameraComponent) parentComponent).getConfig();
          SchedulersProvider schedulersProvider = ((CameraComponent) parentComponent).getExecutor();
          Intrinsics.checkParameterIsNotNull(attributedFeature, "attributedFeature");
          Intrinsics.checkParameterIsNotNull(schedulersProvider, "schedulersProvider");
          created = ((DefaultSchedulersProvider) schedulersProvider).scheduleFor(
                  attributedFeature,
                  "CameraLensCollectionsComponent");
          collectionsComponent = ScopedProvider.checkRecursiveResult(collectionsComponent, created);
        }
        qualifiedSchedulers = created;
      }
    }
    return (AndroidMarker) qualifiedSchedulers;
  }

  public CameraLensComponent(Labeled parent,
                             Observable2<Boolean> hide,
                             Observable2<Boolean> showCta,
                             Observable2<Boolean> enabled,
                             CollectionCache cache,
                             LensListProvider2 analytics,
                             EventConverter loaderFactory,
                             LensMarker4 scheduler,
                             LayoutConfiguration config) {
    parentComponent = parent;
    this.hideSignal = hide;
    this.visibleSignal = showCta;
    this.configProvider = config;
    this.loaderFactory = loaderFactory;
    this.enabledSignal = enabled;
    this.scheduler = scheduler;
    this.analytics = analytics;
    this.cache = cache;
  }

  @Override
  public ParamFunction<Context, AsyncLayoutInflater> getViewFactory() {
    return ((CameraComponent)parentComponent).viewFactory;
  }

  public ConfigurationRepository getConfiguration() {
    return ((CameraComponent)parentComponent).attachmentConfig();
  }

  public final ConfigProperty<Boolean> getEnabledFlow() {
    Object r2 = this.enabledFlow;
    if (r2 instanceof LazyUninitialized) {
      synchronized(r2) {
        Object r3 = this.enabledFlow;
        if (r3 instanceof LazyUninitialized) {
          r3 = LookupObservableFactory.defaults.enabledFlow(((CameraComponent)parentComponent).attachmentConfig());
          this.enabledFlow = ScopedProvider.checkRecursiveResult(this.enabledFlow, r3);
        }
        r2 = r3;
      }

      return (ConfigProperty<Boolean>)r2;
    } else {
      return (ConfigProperty<Boolean>)r2;
    }
  }

  @Override
  public Observable2<CameraLifecycleEvent> getStateStream() {
    return ((CameraComponent)parentComponent).getStateStream();
  }

  @Override
  public SchedulersProvider getExecutor() {
    return ((CameraComponent)parentComponent).getExecutor();
  }

  @Override
  public AbstractFeature getConfig() {
    return ((CameraComponent)parentComponent).getConfig();
  }

  public final ConfigProperty<LoadingConfig> getLoadingFlow() {
    Object r2 = this.loadingFlow;
    if (r2 instanceof LazyUninitialized) {
      synchronized(r2) {
        Object r3 = this.loadingFlow;
        if (r3 instanceof LazyUninitialized) {
          r3 = LookupObservableFactory.defaults.loadingFlow(((CameraComponent)parentComponent).attachmentConfig());
          this.loadingFlow = ScopedProvider.checkRecursiveResult(this.loadingFlow, r3);
        }
        r2 = r3;
      }

      return (ConfigProperty<LoadingConfig>)r2;
    } else {
      return (ConfigProperty<LoadingConfig>)r2;
    }
  }

}
