/*
 * Builds the hint wiring for the camera explorer. getScheduler subscribes two reactive chains and
 * collects both subscriptions in one Disposables container, which it returns so the caller can
 * tear them down together. The first chain drops repeated outputs using StateChangeComparator2 and
 * switch-maps each change through a TrackingEventMapper bound to this object. The second passes
 * the outputs through TakeWhileObservable, casts items to ActivationEvent, applies
 * PredicateObservable and ThrowingMapper3, drops consecutive repeats and feeds the hint inputs'
 * action relay. getObservable wraps this provider through ObservableFactory.fromSource.
 */
package app.lens;

public final class CameraExplorerHint implements ObservableSourceProvider {

    public final ExplorerHintProvider useCase;
    public final LensSource hintInputs;

    public Disposable getScheduler() {
        Disposables disposables = new Disposables();
        EmptyFeedSource feedSource = (EmptyFeedSource) useCase.cameraExplorerUseCase;
        SourceGuard.check(feedSource);
        Observable outputs = EmptyObservable3.EMPTY;
        Observable distinctUntilChanged = outputs.distinctUntilChanged(StateChangeComparator2.INSTANCE);
        Preconditions6.g(distinctUntilChanged, "outputs.distinctUntilCha\u2026Activated\n        }\n    }");
        Observable switched = distinctUntilChanged.switchMap(new TrackingEventMapper(this));
        Preconditions6.g(switched, "whenActivatedDeactivated\u2026vated -> action()\n    }\n}");
        Disposable disp = switched.subscribe();
        Preconditions6.g(disp, "cameraExplorerUseCase.sw\u2026ed { hintUi }.subscribe()");
        Preconditions6.j(disposables, "$receiver");
        Preconditions6.j(disp, "disposable");
        // Both subscriptions go into the same container, so disposing the returned object stops
        // both chains.
        disposables.add(disp);
        EmptyFeedSource hintSource = (EmptyFeedSource) useCase.cameraExplorerUseCase;
        SourceGuard.check(hintSource);
        AlwaysFalsePredicate activationFilter = AlwaysFalsePredicate.instance;
        Observable activations = new TakeWhileObservable(outputs, activationFilter).map(new ClassCaster(ActivationEvent.class));
        Preconditions6.g(activations, "this.filter { it is R }.cast(R::class.java)");
        AlwaysFalsePredicate3 hintFilter = AlwaysFalsePredicate3.INSTANCE;
        // hintInputs must be a LensSettingsStore or this cast throws ClassCastException, and by
        // then the first chain is already subscribed and held in disposables.
        Disposable hintDisp = new PredicateObservable(activations, hintFilter).map(ThrowingMapper3.INSTANCE).distinctUntilChanged().subscribe(((LensSettingsStore) hintInputs).actionRelay);
        Preconditions6.g(hintDisp, "cameraExplorerUseCase.wh\u2026cribe(hintUseCase.inputs)");
        Preconditions6.j(disposables, "$receiver");
        Preconditions6.j(hintDisp, "disposable");
        disposables.add(hintDisp);
        return disposables;
    }

    public Observable<Object> getObservable() {
        Observable observable = ObservableFactory.fromSource(this);
        return observable;
    }

    public CameraExplorerHint(ExplorerHintProvider useCase, Observable events, LensSource hintInputs) {
        super();
        this.useCase = useCase;
        this.hintInputs = hintInputs;
    }
}
