package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.SafeObserver;

public final class ListenerEmitter2<T> implements ThrowingConsumer<RunningStats> {
    public final LensStatisticsTracker tracker;

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");

        RunningStats listener = new RunningStats();
        SafeObserver<RunningStats> observer = (SafeObserver) emitter;
        if (!observer.isDisposed()) {
            DisposableHelper.set(observer, Disposables.fromAction(new RemoveListenerTask2(this, listener)));
            this.tracker.listeners.add(listener);
        }

        if (!observer.isDisposed()) {
            observer.setResource(listener);
        }
    }

    public ListenerEmitter2(LensStatisticsTracker tracker) {
        this.tracker = tracker;
    }
}
