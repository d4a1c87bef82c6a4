/*
 * Subscription source that keeps a tooltip component running and feeds it lens-button results.
 * getScheduler subscribes to the tooltip's observable and to the lens button use case's output.
 * That output is filtered by InstanceFilter, mapped by ResultActionMapper and deduplicated, then
 * forwarded into the tooltip use case's inputs. Both subscriptions go into one returned
 * DisposableGroup, so disposing the group stops both.
 */
package app.lens;

public final class TooltipController implements ObservableSourceProvider {
  public final LensButtonTooltipProvider lensButtonHolder;
  public final ViewModelBase tooltipComponent;

  public TooltipController(
      LensButtonTooltipProvider lensButtonHolder, ViewModelBase tooltipComponent) {
    this.lensButtonHolder = lensButtonHolder;
    this.tooltipComponent = tooltipComponent;
  }

  @Override
  public Disposable getScheduler() {
    DisposableGroup compositeDisposable = new DisposableGroup();
    Disposable tooltipSubscription = tooltipComponent.getObservable()
            .subscribe();
    Preconditions6.checkExpressionValueNotNull(
        tooltipSubscription, "tooltipComponent.observe().subscribe()");
    Preconditions6.checkParameterNotNull(compositeDisposable, "$receiver");
    Preconditions6.checkParameterNotNull(tooltipSubscription, "disposable");
    compositeDisposable.add(tooltipSubscription);
    // distinctUntilChanged keeps the tooltip from receiving the same mapped action twice in a row.
    // Errors go to the shared error consumer instead of breaking the chain silently.
    Disposable lensButtonSubscription =
        ((MessageHandler2) lensButtonHolder.lensButtonUseCase).output()
            .filter(InstanceFilter.INSTANCE)
            .map(ResultActionMapper.INSTANCE)
            .distinctUntilChanged()
            .subscribe(((ActionSource2) tooltipComponent.getUseCase()).inputs(),
                    Functions.ERROR_CONSUMER,
                    Functions.EMPTY_TASK,
                    Functions.NOOP_CONSUMER);
    Preconditions6.checkExpressionValueNotNull(
        lensButtonSubscription, "lensButtonUseCase.output\u2026Component.useCase.inputs)");
    Preconditions6.checkParameterNotNull(compositeDisposable, "$receiver");
    Preconditions6.checkParameterNotNull(lensButtonSubscription, "disposable");
    compositeDisposable.add(lensButtonSubscription);
    return compositeDisposable;
  }

  @Override
  public Observable<Object> getObservable() {
    return ObservableFactory.fromSource(this);
  }
}
