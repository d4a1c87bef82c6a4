package app.lens;

import java.util.concurrent.Callable;

public final class CameraUseCaseCallable<V> implements Callable {
    public final LensesCameraUseCase relay;

    public CameraUseCaseCallable(LensesCameraUseCase useCase) {
        this.relay = useCase;
    }

    @Override
    public final Object call() {
        Observable2 requests = this.relay.actionSubject.ofType(LensRequest.class);
        Preconditions6.checkResultNotNull(requests, "ofType(R::class.java)");
        Observable2 mapped = requests.map(new ActivationLensSource<>(this));
        LensApplyLatencyTracker tracker = new LensApplyLatencyTracker<>(this);
        ValueConsumer2<Object> errorConsumer = DefaultCallbacks.EMPTY_CONSUMER;
        RunnableAction emptyAction = DefaultCallbacks.EMPTY_ACTION;
        Observable2 tracked = mapped.doOnEach(tracker, errorConsumer, emptyAction, emptyAction);
        Preconditions6.checkValueNotNull(tracked, "relay.ofType<CameraUseCa\u2026      }\n                }");
        return Assembly.wrap(tracked);
    }
}
