package app.lens;

public final class UseCaseViewBinder implements LensSource {
    public final BackPressUseCaseProvider useCase;

    @Override
    public final Disposable getScheduler() {
        Observable2 result = this.useCase.source.outputs();
        ResultFilter2 predicate = ResultFilter2.INSTANCE;
        // null check
        result.getClass();
        TakeWhileObservable whileObservable = new TakeWhileObservable(result, predicate);
        Observable2 distinct = whileObservable.map(OutputMapper.INSTANCE).distinctUntilChanged();
        Observable2 switched = distinct.switchMap(new ShownToLoadFunction(this));
        Disposable subscription = switched.subscribe();
        Preconditions6.checkNotNullExpressionValue(subscription, "useCase.outputs\n        \u2026             .subscribe()");
        return subscription;
    }

    @Override
    public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    public UseCaseViewBinder(BackPressUseCaseProvider backPressUseCaseProvider) {
        this.useCase = backPressUseCaseProvider;
    }
}
