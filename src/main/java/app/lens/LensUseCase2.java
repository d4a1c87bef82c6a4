/*
 * Lens source whose getScheduler subscribes to the repository, starts the custom action use case
 * and feeds a mapped, de-duplicated stream into the action store. One composite disposable owns
 * both subscriptions; getObservable wraps this object as an observable.
 */
package app.lens;

public final class LensUseCase2 implements LensSource {

    public final TooltipProvider source;
    public final Observable lensRepository;
    public final LensTransformer scheduler;

    public LensUseCase2(TooltipProvider tooltipProvider, Observable observable, LensTransformer lensTransformer) {
        this.source = tooltipProvider;
        this.lensRepository = observable;
        this.scheduler = lensTransformer;
    }

    @Override // app.lens.LensSource
    public Disposable getScheduler() {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(this.lensRepository.subscribe());
        ((NoOpLensSource) this.source.customActionUseCase).start();
        compositeDisposable.add(EmptyObservable3.INSTANCE.map(new ResultMapper22<>(this)).distinctUntilChanged().subscribe(((ActionStore3) this.scheduler).getActionStream()));
        return compositeDisposable;
    }

    @Override // app.lens.LensSource
    public Observable<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }
}
