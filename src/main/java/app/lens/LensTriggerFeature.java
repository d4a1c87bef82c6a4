/*
 * Connects a lens view to the lens store's outputs. getScheduler maps the store state through
 * OutputsMapper and shares the result. It starts the view stream only after the first BaseSession3
 * output. Each latest pair of outputs and view is then delivered to WqConsumer on the shared
 * scheduler. The returned CompositeDisposable owns that single subscription.
 */
package app.lens;

import com.belrorix.camerakit.internal.jx0;

public final class LensTriggerFeature implements ConnectableAction {
    public final LensUseCase useCase;
    public final Observable<LensView> viewProvider;
    public final QualifiedSchedulers qualifiedSchedulers;

    @Override
    public Observable<Object> getObservable() {
        // The observable form is built from this action by ObservableFactory.
        return ObservableFactory.fromSource(this);
    }

    @Override
    public Disposable getScheduler() {
        CompositeDisposable disposables = new CompositeDisposable();
        // The cast assumes the use case is a LensStore; repeated equal outputs are dropped.
        Observable outputs = ((LensStore) this.useCase).state.map(OutputsMapper.INSTANCE).distinctUntilChanged();
        Preconditions6.checkNotNullExpressionValue(outputs, "useCase.outputs\n        \u2026  .distinctUntilChanged()");
        jx0 tag = jx0.LOOKSERY;
        // replay(1).refCount() lets the session filter and combineLatest share one upstream
        // subscription, with a late subscriber getting the latest output.
        Observable sharedOutputs = outputs.replay(1).refCount();
        Preconditions6.checkNotNullExpressionValue(sharedOutputs, "useCase.outputs\n        \u2026)\n            .refCount()");
        Observable sessions = sharedOutputs.filter(new InstanceFilter4<>(BaseSession3.class)).cast(BaseSession3.class);
        Preconditions6.checkExpressionValueIsNotNull(sessions, "ofType(R::class.java)");
        // Only the first BaseSession3 output acts as the trigger; later sessions do not retrigger
        // it.
        Observable viewTrigger = sessions.take(1L);
        Observable<LensView> provider = this.viewProvider;
        // A null viewProvider fails here with NullPointerException.
        provider.getClass();
        TimedSwitchSource views = new TimedSwitchSource<>(provider, viewTrigger);
        Preconditions6.checkNotNullExpressionValue(views, "viewProvider\n           \u2026Subscription(viewTrigger)");
        SourcePairing.INSTANCE.getClass();
        Preconditions6.checkParameterIsNotNull(sharedOutputs, "source1");
        Preconditions6.checkParameterIsNotNull(views, "source2");
        // combineLatest emits nothing until both outputs and a view have arrived, then re-emits
        // whenever either changes. Errors go to Functions.ERROR_CONSUMER.
        Disposable subscription = Observable.combineLatest(sharedOutputs, views, PairCombiner4.INSTANCE).observeOn(this.qualifiedSchedulers.sharedScheduler()).subscribe(WqConsumer.INSTANCE, Functions.ERROR_CONSUMER, Functions.EMPTY_TASK, Functions.NOOP_CONSUMER);
        Preconditions6.checkNotNullExpressionValue(subscription, "Observables.combineLates\u2026) -> view.accept(model) }");
        Preconditions6.checkParameterIsNotNull(subscription, "$receiver");
        Preconditions6.checkParameterIsNotNull(disposables, "compositeDisposable");
        disposables.add(subscription);
        // Disposing the returned composite ends the subscription.
        return disposables;
    }

    public LensTriggerFeature(LensUseCase useCase, Observable<LensView> viewProvider, QualifiedSchedulers qualifiedSchedulers) {
        Preconditions6.checkNotNullParameter(useCase, "useCase");
        Preconditions6.checkNotNullParameter(viewProvider, "viewProvider");
        Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        this.useCase = useCase;
        this.viewProvider = viewProvider;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }
}
