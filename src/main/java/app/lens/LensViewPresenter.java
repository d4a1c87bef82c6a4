package app.lens;

import com.belrorix.camerakit.internal.ComponentTag;

public final class LensViewPresenter implements LensDataSource {

    public final Observable<LensView> viewProvider;
    public final LensItemDiffer useCase;
    public final StreamTransformer<LensViewModel, LensViewModel> viewModelTransformer;
    public final QualifiedSchedulers qualifiedSchedulers;

    public LensViewPresenter(
            Observable<LensView> viewProvider,
            LensItemDiffer useCase,
            StreamTransformer<LensViewModel, LensViewModel> viewModelTransformer,
            QualifiedSchedulers qualifiedSchedulers) {
        NullChecks.checkNotNullParameter(viewProvider, "viewProvider");
        NullChecks.checkNotNullParameter(useCase, "useCase");
        NullChecks.checkNotNullParameter(viewModelTransformer, "viewModelTransformer");
        NullChecks.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        this.viewProvider = viewProvider;
        this.useCase = useCase;
        this.viewModelTransformer = viewModelTransformer;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }

    @Override
    public Observable<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    @Override
    public Disposable getScheduler() {
        DisposableBag2 compositeDisposable = new DisposableBag2();

        Observable viewModels =
                ((ContentPreviewsStore) useCase).outputs
                        .map(ActionToOutputMapper.INSTANCE)
                        .compose(viewModelTransformer);
        NullChecks.checkNotNullExpressionValue(viewModels, "useCase.outputs\n        \u2026ose(viewModelTransformer)");
        ComponentTag tag = ComponentTag.LOOKSERY;

        Observable viewModelsOnRefCount =
                viewModels
                        .replay(1)
                        .refCount();
        NullChecks.checkNotNullExpressionValue(viewModelsOnRefCount, "useCase.outputs\n        \u2026)\n            .refCount()");

        Observable<LensView> viewProvider = this.viewProvider;
        Observable shownViewModels =
                viewModelsOnRefCount.filter(new InstanceFilter4<>(ShownViewModel.class))
                        .cast(ShownViewModel.class);
        NullChecks.checkExpressionValueIsNotNull(shownViewModels, "ofType(R::class.java)");
        DelayedSubscription delayedViews = new DelayedSubscription<>(viewProvider, shownViewModels);
        NullChecks.checkNotNullExpressionValue(delayedViews, "delayedView");
        NullChecks.checkParameterIsNotNull(viewModelsOnRefCount, "source1");
        NullChecks.checkParameterIsNotNull(delayedViews, "source2");

        // pushes each view model to the view once a view is available
        Disposable disposable = Observable.combineLatest(
                viewModelsOnRefCount,
                delayedViews,
                PairCombiner4.INSTANCE)
                .observeOn(qualifiedSchedulers.mainThread())
                .subscribe(PairDispatcher.INSTANCE,
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.EMPTY_CONSUMER);
        NullChecks.checkNotNullExpressionValue(disposable, "Observables.combineLates\u2026) -> view.accept(model) }");
        NullChecks.checkParameterIsNotNull(disposable, "$receiver");
        NullChecks.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable);
        return compositeDisposable;
    }
}
