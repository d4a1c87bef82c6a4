/*
 * Binds a use case's prompt state to a view. The use case outputs are built once and shared. The
 * view subscription is held back until an output passes ExcludeFilter. Each pairing of the latest
 * view and model is then handed to ViewModelBinder on the shared scheduler.
 */
package app.lens;

public final class Presenter implements ComponentListener {

    public final Observable2<TypedResultListener> view;

    public final ScreenMarker useCase;

    public final ThreadedDispatchers qualifiedSchedulers;

    @Override
    public Observable2<Object> getObservable() {
        // Wraps this presenter as an observable source.
        return ObservableFactory.fromSource(this);
    }

    @Override
    public DisposeHandle subscribe() {
        // Requires the use case to be a CensoredPromptViewModel. ModelEquality drops consecutive
        // equal models, and share() lets the filter and the pairing below use one upstream
        // subscription.
        Observable2 outputs = ((CensoredPromptViewModel) this.useCase).getPromptState().map(ConsumedResultMapper.INSTANCE).distinctUntilChanged(ModelEquality.INSTANCE).share();
        Preconditions6.checkNotNullValue(outputs, "useCase.outputs\n        …   }\n            .share()");
        // The view is subscribed only after outputs emits a value that ExcludeFilter passes.
        Observable2 delayedView = this.view.delaySubscription(outputs.filter(ExcludeFilter.INSTANCE));
        Preconditions6.checkNotNullValue(delayedView, "delayedView");
        // Errors go to the default error consumer. Disposing the returned handle ends the binding.
        DisposeHandle disposable = PairObservables.pairLatest(delayedView, outputs).observeOn(this.qualifiedSchedulers.sharedScheduler()).subscribe(ViewModelBinder.INSTANCE, DefaultCallbacks.ERROR_CONSUMER, DefaultCallbacks.EMPTY_TASK, DefaultCallbacks.NOOP_CONSUMER);
        Preconditions6.checkNotNullValue(disposable, "pairLatest(delayedView, …) -> view.accept(model) }");
        return disposable;
    }

    public Presenter(Observable2<TypedResultListener> view, ScreenMarker useCase, ThreadedDispatchers qualifiedSchedulers) {
        Preconditions6.checkParameterNotNull(view, "view");
        Preconditions6.checkParameterNotNull(useCase, "useCase");
        Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        this.view = view;
        this.useCase = useCase;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }
}
