package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class TrackedEmitter<T> implements ThrowingConsumer<RunningStats> {
    public final AudioStatusStream subscribers;

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        Preconditions6.checkNotNull(emitter, "emitter");
        RunningStats runningStats = new RunningStats();
        ce8<RunningStats> observer = (ce8) emitter;
        if (!observer.o()) {
            z18.b(observer, Disposables.fromAction(new ListenerRemover2(this, runningStats)));
            subscribers.listeners.add(runningStats);
        }
        if (!observer.o()) {
            observer.a(runningStats);
        }
    }

    public TrackedEmitter(AudioStatusStream subscribers) {
        this.subscribers = subscribers;
    }
}
