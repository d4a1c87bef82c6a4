/*
 * Starts the locked-UI wiring and hands back one handle for stopping it. getScheduler subscribes
 * to lockedUi and to the locked use case's outputs, mapped through an EventForwarder4 bound to
 * this controller. It collects both subscriptions in one DisposableBag, so disposing the returned
 * bag ends both. Each call creates fresh subscriptions. getObservable wraps this provider through
 * ObservableFactory.fromSource.
 */
package app.lens;

public final class LockedUiController implements ObservableSourceProvider {

  public final LockedUseCaseBuilder lockedUseCase;
  public final Observable2 lockedUi;
  public final ObservableSourceProvider delegate;

  @Override
  public kn6 getScheduler() {
        DisposableBag bag = new DisposableBag();
        // lockedUi is subscribed first and without a consumer, so its effects start before the
        // outputs chain exists.
        kn6 lockedUiDisposable = lockedUi.subscribe();
        Preconditions6.checkExpressionNotNull(lockedUiDisposable, "subLockedUi.subscribe()");
        Preconditions6.checkParameterNotNull(bag, "$receiver");
        Preconditions6.checkParameterNotNull(lockedUiDisposable, "disposable");
        bag.add(lockedUiDisposable);
        // lockedUseCase.lockedUseCase must be a LockedUseCase, because the cast fails otherwise.
        Observable2 outputs = ((LockedUseCase) lockedUseCase.lockedUseCase).getScheduler();
        Observable2 mapped = outputs.map(new EventForwarder4<>(this));
        // The mapped outputs are subscribed without a consumer, so EventForwarder4 runs only for
        // its effects on each output.
        kn6 outputsDisposable = mapped.subscribe();
        Preconditions6.checkExpressionNotNull(outputsDisposable, "lockedUseCase.outputs\n  \u2026             .subscribe()");
        Preconditions6.checkParameterNotNull(bag, "$receiver");
        Preconditions6.checkParameterNotNull(outputsDisposable, "disposable");
        bag.add(outputsDisposable);
        return bag;
    }

    public LockedUiController(LockedUseCaseBuilder lockedUseCase, Observable2 lockedUi, ObservableSourceProvider delegate) {
        super();
        this.lockedUseCase = lockedUseCase;
        this.lockedUi = lockedUi;
        this.delegate = delegate;
    }

   @Override
   public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }
}
