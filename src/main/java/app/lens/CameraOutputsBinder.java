/*
 * Starts the camera use case's output work and exposes this binder as an observable source.
 * getScheduler builds a SubscribeOnSource from the outputs stream and from a branch that
 * switch-maps the first output through ResultMapper11, then subscribes at once. getObservable
 * wraps this binder through ObservableFactory.
 */
package app.lens;

public final class CameraOutputsBinder implements ObservableSourceProvider {

    public final LensEventSource6 cameraUseCase;

    @Override
    public final Disposable getScheduler() {
        // Because of take(1), only the first output reaches ResultMapper11. The returned
        // Disposable is the only handle that stops this subscription.
        Disposable subscription = new SubscribeOnSource(ObservableConverter.toObservable(this.cameraUseCase.outputs()), this.cameraUseCase.outputs().take(1L).switchMap(new ResultMapper11(this)))
                .subscribe();
        Preconditions6.checkResult(subscription, "cameraUseCase.outputs.em\u2026\n            .subscribe()");
        return subscription;
    }

    public CameraOutputsBinder(LensEventSource6 cameraUseCase) {
        Preconditions6.checkNotNull(cameraUseCase, "cameraUseCase");
        this.cameraUseCase = cameraUseCase;
    }

    @Override
    public final Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }
}
