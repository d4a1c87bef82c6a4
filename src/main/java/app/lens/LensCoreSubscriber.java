package app.lens;

public final class LensCoreSubscriber implements LensSource {
   public final LensCoreSupplier lensCore;

    @Override
    public  Disposable getScheduler() {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Disposable disposable = lensCore.lensCoreObservable.flatMap(new LensCoreSetupMapper<>(this)).subscribe();
        Preconditions6.checkNotNullExpressionValue(disposable, "lensCoreObservable\n     …             .subscribe()");
        Preconditions6.checkParameterIsNotNull(disposable, "$receiver");
        Preconditions6.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable);
        Disposable disposable2 = lensCore.lensCoreObservable.flatMap(new LensCoreUpdateMapper<>(this)).subscribe();
        Preconditions6.checkNotNullExpressionValue(disposable2, "lensCoreObservable\n     …             .subscribe()");
        Preconditions6.checkParameterIsNotNull(disposable2, "$receiver");
        Preconditions6.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable2);
        return compositeDisposable;
    }

    public LensCoreSubscriber( LensCoreSupplier lensCoreObservable) {
        this.lensCore = lensCoreObservable;
    }

    @Override
    public  Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }
}
