package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class ValueSource<T> implements ThrowingConsumer<RunningStats> {

    public final TriggerProcessor source;

    @Override
    public final void accept(TypedStream<RunningStats> emitter) {
        Preconditions6.checkNotNull(emitter, "emitter");
        RunningStats stats = new RunningStats();
        ce8<RunningStats> observer = (ce8) emitter;
        if (!observer.o()) {
            Disposable disposable = Disposables.fromAction(new RemoveListenerAction(this, stats));
            z18.b(observer, disposable);

            source.listeners.add(stats);
        }

        if (!observer.o()) {
            observer.a(stats);
        }

    }

    public ValueSource(TriggerProcessor source) {
        this.source = source;
    }
}
