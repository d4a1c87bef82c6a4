package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.SafeObserver;

public final class EventSource2<T> implements ThrowingConsumer<RunningStats> {

    public final CacheTracker listeners;

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");

        RunningStats stats = new RunningStats();
        SafeObserver<RunningStats> observer = (SafeObserver) emitter;
        if (!observer.isDisposed()) {
            DisposableHelper.set(observer,
                    Disposables.fromAction(new ListenerRemover5(this, stats)));
            listeners.listeners.add(stats);
        }
        if (!observer.isDisposed()) {
            observer.setResource(stats);
        }
    }

    public EventSource2(CacheTracker cacheTracker) {

        this.listeners = cacheTracker;
    }

}
