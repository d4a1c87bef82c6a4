package app.lens;

import com.belrorix.camerakit.internal.hx0;

public final class FullscreenCloseButtonModel extends LazyViewHolder {
  public final Observable<Sl1Consumer> stateStream;
  public final LensEventMarker dependencies;
  public volatile Object closeButtonScheduler = new LazyUninitialized();
  public volatile Object fallbackCache = new LazyUninitialized();
  public volatile Object analyticsHandler = new LazyUninitialized();

  // Double-checked lazy creation of the analytics event source.
  @Override
  public LensEventSource3 createUseCase() {
    Object localInstance = analyticsHandler;
    if (localInstance instanceof LazyUninitialized) {
      synchronized (localInstance) {
        localInstance = analyticsHandler;
        if (localInstance instanceof LazyUninitialized) {
          final AnalyticsHandler analyticsEventHandler =
              ((AppComponent) ((LensEventComponent) dependencies).appComponent).cameraConfigUnit();
          Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
          final ActionEventSource eventSource = new ActionEventSource(analyticsEventHandler);
          analyticsHandler = ScopedProvider.checkRecursiveResult(analyticsHandler, eventSource);
          localInstance = eventSource;
        }
      }
    }
    return (LensEventSource3) localInstance;
  }

  public FullscreenCloseButtonModel(
      final LensEventMarker builderHolder,
      final Observable<Sl1Consumer> stateStream) {
    dependencies = builderHolder;
    this.stateStream = stateStream;
  }

  // Double-checked lazy creation of the schedulers tagged for the close button.
  public QualifiedSchedulers getCloseButtonScheduler() {
    Object localInstance = closeButtonScheduler;
    if (localInstance instanceof LazyUninitialized) {
      synchronized (localInstance) {
        localInstance = closeButtonScheduler;
        if (localInstance instanceof LazyUninitialized) {
          final CameraCallback schedulersProvider = ((LensEventComponent) dependencies).getCameraSettings();
          final hx0 attributedFeature = ((LensEventComponent) dependencies).getCameraSession();
          Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
          Preconditions6.checkNotNullParameter(attributedFeature, "attributedFeature");
          final Callsite callsite = attributedFeature
              .a("FullscreenCloseButton");
          final QualifiedSchedulers qualifiedSchedulers =
              ((SchedulersProviderImpl) schedulersProvider).scheduleAt(callsite);
          closeButtonScheduler = ScopedProvider.checkRecursiveResult(closeButtonScheduler, qualifiedSchedulers);
          localInstance = qualifiedSchedulers;
        }
      }
    }
    return (QualifiedSchedulers) localInstance;
  }

}
