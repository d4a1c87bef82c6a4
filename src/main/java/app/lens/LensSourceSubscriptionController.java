/*
 * Subscription source whose getScheduler starts a pipeline and returns its Disposable. The
 * pipeline maps values from ObservableHolder.INSTANCE through ResultTypeFilter2 and drops
 * consecutive repeats. It then switches to the stream EnabledToSourceMapper selects for each
 * value, so only the latest selected stream stays subscribed. getObservable wraps this provider
 * through ObservableFactory.
 */
package app.lens;

import com.belrorix.camerakit.internal.DebugTag;

public final class LensSourceSubscriptionController implements ObservableSourceProvider {
  public final CameraLensSourceHolder component;
  public final ValueHolder useCase;

  public LensSourceSubscriptionController(
      CameraLensSourceHolder component, ValueHolder useCase, LiveValue liveValue) {
    this.component = component;
    this.useCase = useCase;
  }

  @Override
  public Disposable getScheduler() {
    EmptyLensProvider2 lensSourceUseCase = (EmptyLensProvider2) component.cameraLensSourceUseCase;
    LensSourceOutputs.observe(lensSourceUseCase);
    Observable output = ObservableHolder.INSTANCE.map(new ResultTypeFilter2<>(this)).distinctUntilChanged();
    Preconditions6.checkExpressionValueNotNull(
        output, "cameraLensSourceUseCase.\u2026  .distinctUntilChanged()");
    String tag = component.tag;
    DebugTag debugTag = DebugTag.LOOKSERY;
    // The subscription has no handlers, so emissions are ignored and the returned Disposable is
    // the only handle for stopping the chain.
    Disposable subscribe =
        output
            .switchMap(new EnabledToSourceMapper<>(this))
            .subscribe();
    Preconditions6.checkExpressionValueNotNull(
        subscribe,
        "cameraLensSourceUseCase.\u2026             .subscribe()");
    return subscribe;
  }

  @Override
  public Observable<Object> getObservable() {
    return ObservableFactory.fromSource(this);
  }
}
