package app.lens;

import com.belrorix.camerakit.internal.DebugTag;

public final class ViewModelBinder6 implements LensSink2 {

    public final Observable<LensListProvider> viewProvider;
    public final LensSource useCase;
    public final StreamTransformer<LensResultBase, LensResultBase> viewModelTransformer;
    public final QualifiedSchedulers qualifiedSchedulers;

    @Override
    public Observable<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    @Override
    public Disposable getScheduler() {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Observable viewModels = ((LensSettingsStore) useCase).outputs
                .map(OutputTransformMapper.INSTANCE)
                .compose(viewModelTransformer)
                .distinctUntilChanged();
        Preconditions6.checkNotNullExpressionValue(viewModels, "useCase.outputs\n        \u2026  .distinctUntilChanged()");
        DebugTag debugTag = DebugTag.LOOKSERY;
        Observable modelsToDeliver = viewModels.replay(1).refCount();
        Preconditions6.checkNotNullExpressionValue(modelsToDeliver, "useCase.outputs\n        \u2026)\n            .refCount()");
        Observable visibleStates = modelsToDeliver
                .filter(new InstanceFilter4<>(VisibleInsetsState.class))
                .cast(VisibleInsetsState.class);
        Preconditions6.checkExpressionValueIsNotNull(visibleStates, "ofType(R::class.java)");
        // Delivers the view once the visible insets state has been emitted
        DelayedViewObservable delayedView = new DelayedViewObservable<>(viewProvider, visibleStates);
        Preconditions6.checkNotNullExpressionValue(delayedView, "delayedView");
        Disposable modelsToView = Observable
                .combineLatest(modelsToDeliver, delayedView, ModelViewCombiner.INSTANCE)
                .observeOn(qualifiedSchedulers.ui())
                .subscribe(ResultDispatcher.INSTANCE, Functions.ERROR_CONSUMER,
                        Functions.EMPTY_TASK, Functions.NOOP_CONSUMER);
        Preconditions6.checkNotNullExpressionValue(modelsToView, "combineLatest(viewModels\u2026) -> view.accept(model) }");
        Preconditions6.checkParameterIsNotNull(modelsToView, "$receiver");
        Preconditions6.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(modelsToView);
        return compositeDisposable;
    }

    public ViewModelBinder6(Observable<LensListProvider> viewProvider, LensSource useCase, StreamTransformer<LensResultBase, LensResultBase> viewModelTransformer, QualifiedSchedulers qualifiedSchedulers) {
        Preconditions6.checkNotNullParameter(viewProvider, "viewProvider");
        Preconditions6.checkNotNullParameter(useCase, "useCase");
        Preconditions6.checkNotNullParameter(viewModelTransformer, "viewModelTransformer");
        Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        this.viewProvider = viewProvider;
        this.useCase = useCase;
        this.viewModelTransformer = viewModelTransformer;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }
}
