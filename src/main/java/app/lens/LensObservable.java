package app.lens;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class LensObservable<T> extends Observable2<T> {

    public final Observable2<T> refCountWithTimeout(long timeout, TimeUnit unit, Scheduler scheduler) {
        Preconditions.checkPositive(1, "subscriberCount");
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        Observable2 source = this instanceof TypedKey ? new ReplayObservable<>(((ConnectableRefCount) (TypedKey) this).connector) : this;
        RefCountObservable refCount = new RefCountObservable<>(source, 1, timeout, unit, scheduler);
        return refCount;
    }

    public Observable2<T> autoConnect() {
        ValueConsumer2 onConnect = Callbacks.NOOP_CONSUMER;

        return new AutoConnectObservable<>(this, 1, onConnect);
    }

    public Observable2<T> refCountImmediate() {
        Observable2 source = this instanceof TypedKey ? new ReplayObservable<>(((ConnectableRefCount) (TypedKey) this).connector) : this;
        RefCountObservable refCount = new RefCountObservable<>(source, 1, 0L, TimeUnit.NANOSECONDS, null);
        return refCount;
    }

    public abstract void subscribeActual(ValueConsumer2<? super Disposable> connection);
}
