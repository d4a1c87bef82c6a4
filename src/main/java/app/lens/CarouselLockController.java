package app.lens;

public final class CarouselLockController implements ObservableSourceProvider {

    public final CarouselProvider carouselProvider;
    public final Observable lockedUi;
    public final LensEffectStore lockedUseCase;


    @Override
    public Disposable getScheduler() {
        CompositeDisposable disposRef = new CompositeDisposable();
        Disposable lockedUiDisposable = this.lockedUi.subscribe();
        Preconditions6.checkNotNullExpressionValue(lockedUiDisposable, "lockedUi.subscribe()");
        Preconditions6.checkParameterIsNotNull(disposRef, "$receiver");
        Preconditions6.checkParameterIsNotNull(lockedUiDisposable, "disposable");
        disposRef.add(lockedUiDisposable);

        AbstractCarouselPresenter abstractCarouselPresenter = this.carouselProvider.carouselComponent;
        Observable carouselState = abstractCarouselPresenter.getCarouselSource().observe();
        InstanceOfPredicate predicate = InstanceOfPredicate.INSTANCE;
        Observable withSelectedLens = new TakeWhileObservable<>(carouselState, predicate)
                .map(new ClassCaster<>(WithSelectedLens.class));

        Preconditions6.checkNotNullExpressionValue(withSelectedLens, "this.filter { it is R }.cast(R::class.java)");
        Observable activeLenses = Observable.merge(
                withSelectedLens.map(LensSelectMapper.INSTANCE),
                ((CarouselComponent) abstractCarouselPresenter).viewProvider.x0(
                        ItemsEventMerger.INSTANCE
                )
        ).s0(NoOrigin.INSTANCE)
         .distinctUntilChanged();

        Preconditions6.checkNotNullExpressionValue(activeLenses, "Observable.merge(activat\u2026  .distinctUntilChanged()");

        Disposable lensDisposable = activeLenses.map(LensRequestMapper5.INSTANCE)
                .subscribe(((LensUnlockCoordinator) this.lockedUseCase).lensEvents);

        Preconditions6.checkNotNullExpressionValue(lensDisposable, "carouselComponent.focuse\u2026ibe(lockedUseCase.inputs)");

        Preconditions6.checkParameterIsNotNull(disposRef, "$receiver");
        Preconditions6.checkParameterIsNotNull(lensDisposable, "disposable");
        disposRef.add(lensDisposable);

        return disposRef;
    }

    public CarouselLockController(CarouselProvider carouselProvider, Observable lockedUi, LensEffectStore lensEffectStore) {
        this.carouselProvider = carouselProvider;
        this.lockedUi = lockedUi;
        this.lockedUseCase = lensEffectStore;
    }

    @Override
    public Observable<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

}
