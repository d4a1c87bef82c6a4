package app.lens;

public final class CameraDisposables implements ObservableSourceProvider {
    public final CloseButtonProvider cameraUseCase;
    public final ViewModelHolder parentComponent;
    public final ReducerStore viewEvents;

    @Override
    public Disposable getScheduler() {
        DisposableBag bag = new DisposableBag();
        Disposable disposable = parentComponent.getScheduler();
        Preconditions6.checkParameterIsNotNull(bag, "$receiver");
        Preconditions6.checkParameterIsNotNull(disposable, "disposable");
        bag.add(disposable);

        ReducerStore store = viewEvents;
        Observable2 observable = ((CloseButtonController) store).state.ofType(EmptyTarget2.class);
        Preconditions6.checkExpressionValueIsNotNull(observable, "ofType(R::class.java)");
        Disposable disposable2 = observable.map(Transforms.INSTANCE).subscribe(cameraUseCase.cameraUseCase.inputs());
        Preconditions6.checkNotNullExpressionValue(disposable2, "closeButtonUseCase.outpu\u2026ibe(cameraUseCase.inputs)");
        Preconditions6.checkParameterIsNotNull(bag, "$receiver");
        Preconditions6.checkParameterIsNotNull(disposable2, "disposable");
        bag.add(disposable2);
        return bag;

    }

    public CameraDisposables(CloseButtonProvider cameraUseCase, ViewModelHolder parentComponent, ReducerStore viewEvents) {
        this.cameraUseCase = cameraUseCase;
        this.parentComponent = parentComponent;
        this.viewEvents = viewEvents;
    }

    @Override
    public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }
}
