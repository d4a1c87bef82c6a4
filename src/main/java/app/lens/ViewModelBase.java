package app.lens;

public abstract class ViewModelBase implements LensSource {
    static {
        new EmptyHolderC();
    }

    @Override
    public Observable<Object> getObservable() {
        LazyDependencies dependencies = (LazyDependencies) (Object) this;
        Object cached = dependencies.cachedFlag;
        if (cached instanceof LazyUninitialized) {
            synchronized (cached) {
                Object current = dependencies.cachedFlag;
                if (current instanceof LazyUninitialized) {
                    Observable<ItemConsumer> view = dependencies.view;
                    LensUseCase useCase = dependencies.getUseCase();
                    StreamTransformer<AbstractEmptyBase3, AbstractEmptyBase3> transformer = dependencies.getObservableTransformer();
                    QualifiedSchedulers schedulers = dependencies.getSchedulers();
                    Preconditions6.checkNotNullParameter(view, "view");
                    Preconditions6.checkNotNullParameter(useCase, "useCase");
                    Preconditions6.checkNotNullParameter(transformer, "observableTransformer");
                    Preconditions6.checkNotNullParameter(schedulers, "schedulers");
                    LensPanelPresenter created = new LensPanelPresenter(view, useCase, transformer, schedulers);
                    dependencies.cachedFlag = ScopedProvider.checkRecursiveResult(dependencies.cachedFlag, created);
                    current = created;
                }
                cached = current;
            }
        }
        LensPanelPresenter presenter = (LensPanelPresenter) cached;
        presenter.getClass();
        return ObservableFactory.fromSource(presenter);
    }

    public abstract LensUseCase getUseCase();

    @Override
    public Disposable getScheduler() {
        Disposable disposable = getObservable().subscribe();
        Preconditions6.checkNotNullExpressionValue(disposable, "observe().subscribe()");
        return disposable;
    }

}
