package app.lens;

public final class LensDisposableSource implements ObservableSourceProvider {
    public LensDisposableSource(LensSession lensSession, Observable2 observable2, SchedulerProvider schedulerProvider) {
        this.lensCore = lensSession;
        this.source = observable2;
        this.scheduler = schedulerProvider;
    }

    @Override
    public Disposable getScheduler() {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        DisposableExtensionsKt.addTo(this.source.subscribe(), compositeDisposable);
        Observable2 observable = this.lensCore.lens.getObservable();
        NonFallbackFilter nonFallbackFilter = NonFallbackFilter.INSTANCE;
        Observable2 observable2 = new FilteredObservable<>(observable, nonFallbackFilter).map(EventTypeMapper.INSTANCE).observeOn(((SchedulerHolder) this.scheduler).scheduler);
        DisposableExtensionsKt.addTo(observable2, compositeDisposable);
        return compositeDisposable;
    }

    @Override
    public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    public final LensSession lensCore;
    public final Observable2 source;
    public final SchedulerProvider scheduler;
}
