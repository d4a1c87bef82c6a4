package app.lens;

public final class CameraActivationObserver implements ObservableSourceProvider {
    public final AttachableCameraBuilder cameraUseCase;
    public final ValueHolder scheduler;

    @Override
    public Disposable getScheduler() {
        // Reacts to distinct camera activation changes on the use case's scheduler.
        Observable2<CameraActivationState> activations = cameraUseCase.cameraUseCase.observeCameraState()
                .distinctUntilChanged(EventTypeComparator.INSTANCE);
        Preconditions6.checkExpression(activations, "distinctUntilChanged { o\u2026activated\n        }\n    }");
        Disposable disposable = activations.observeOn(cameraUseCase.scheduler)
                .switchMapCompletable(new ResultMapper2<>(this))
                .subscribe();
        Preconditions6.checkExpression(disposable, "cameraUseCase.whenActiva\u2026             .subscribe()");
        return disposable;
    }

    public CameraActivationObserver(AttachableCameraBuilder cameraUseCase,
                                    ValueHolder scheduler,
                                    LiveValue renderAndRunHandler) {
        super();
        this.cameraUseCase = cameraUseCase;
        this.scheduler = scheduler;
    }

    @Override
    public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }
}
