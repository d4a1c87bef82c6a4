package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class LensListenerSource<T> implements ThrowingConsumer<RunningStats> {
    public final DefaultTracker listeners;

    public LensListenerSource(DefaultTracker lensListeners) {
        this.listeners = lensListeners;
    }

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        RunningStats lensListener = new RunningStats();
        ce8<RunningStats> observer = (ce8) emitter;
        if (!observer.o()) {
            z18.b(observer, Disposables.fromAction(new RemoveCallbackTask(this, lensListener)));
            this.listeners.listeners.add(lensListener);
        }
        if (!observer.o()) {
            observer.a(lensListener);
        }
    }
}
