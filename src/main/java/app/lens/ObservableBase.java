package app.lens;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class ObservableBase<T> extends FloatValue<T> {
    public abstract void subscribeActual(ValueConsumer2<? super kn6> connection);

    public final FloatValue<T> throttle(long duration, TimeUnit unit) {
        ObservableBase observable;
        p91 scheduler = Providers.secondaryProvider;
        d06.a(1, "subscriberCount");
        Objects.requireNonNull(scheduler, "scheduler is null");
        if (this instanceof TypedMarker2) {
            SharedReplayFlowable $this$publish = (SharedReplayFlowable) ((TypedMarker2) this);
            FloatValue flowable = $this$publish.flowable;
            int bufferSize = $this$publish.bufferSize;
            observable = new PublishedFlowable(flowable, bufferSize);
        } else {
            observable = this;
        }
        return new CachedObservable(observable, 1, duration, unit, scheduler);
    }

    public FloatValue<T> toFlowable() {
        ObservableBase observable;
        if (this instanceof TypedMarker2) {
            SharedReplayFlowable $this$publish = (SharedReplayFlowable) ((TypedMarker2) this);
            FloatValue flowable = $this$publish.flowable;
            int bufferSize = $this$publish.bufferSize;
            observable = new PublishedFlowable(flowable, bufferSize);
        } else {
            observable = this;
        }
        return new CachedObservable(observable, 1, 0L, TimeUnit.NANOSECONDS, null);
    }
}
