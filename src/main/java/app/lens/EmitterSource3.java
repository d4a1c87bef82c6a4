package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.SafeObserver;

public final class EmitterSource3<T> implements ThrowingConsumer<RunningStats> {

    public EmitterSource3(LensStatusTracker lensIdChangeEmitter) {
        this.tracker = lensIdChangeEmitter;
    }

    public final LensStatusTracker tracker;

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        Preconditions6.checkNotNull(emitter, "emitter");
        RunningStats listener = new RunningStats();
        SafeObserver<RunningStats> safeObserver = (SafeObserver<RunningStats>) emitter;
        if (!safeObserver.isDisposed()) {
            DisposableHelper.set(safeObserver, Disposables.fromAction(new RemoveListenerTask8(this, listener)));
            this.tracker.listeners.add(listener);
        }
        if (!safeObserver.isDisposed()) {
            safeObserver.setResource(listener);
        }
    }
}
