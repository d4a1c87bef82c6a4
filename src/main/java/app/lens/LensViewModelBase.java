package app.lens;

public abstract class LensViewModelBase implements LensSource {
    static {
        new EditButtonClicked2();
    }

    @Override // app.lens.LensSource
    public Observable2<Object> getObservable() {
        LensViewModel viewModel = (LensViewModel) this;
        Object binder = viewModel.binder;
        if (binder instanceof EmptyHolder17) {
            synchronized (binder) {
                binder = viewModel.binder;
                if (binder instanceof EmptyHolder17) {
                    Observable2<EditButtonView> viewProvider = viewModel.viewProvider;
                    LensTransformer useCase = viewModel.useCase();
                    StreamTransformer<EditButtonState, EditButtonState> viewModelTransformer = viewModel.viewModelTransformer();
                    QualifiedSchedulers qualifiedSchedulers = viewModel.qualifiedSchedulers();
                    Preconditions6.checkNotNullParameter(viewProvider, "viewProvider");
                    Preconditions6.checkNotNullParameter(useCase, "useCase");
                    Preconditions6.checkNotNullParameter(viewModelTransformer, "viewModelTransformer");
                    Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
                    LensViewBinder lensViewBinder = new LensViewBinder(viewProvider, useCase, viewModelTransformer, qualifiedSchedulers);
                    viewModel.binder = ScopedProvider.reentrantCheck(viewModel.binder, lensViewBinder);
                    binder = lensViewBinder;
                }
            }
        }
        return LensFeatureFactory.fromSource((LensViewBinder) binder);
    }

    @Override // app.lens.LensSource
    public Subscription subscribe() {
        Subscription subscription = getObservable().subscribe();
        Preconditions6.checkNotNullExpressionValue(subscription, "observe().subscribe()");
        return subscription;
    }

    public abstract LensTransformer useCase();
}
