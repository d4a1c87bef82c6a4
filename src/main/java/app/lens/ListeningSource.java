package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class ListeningSource<T> implements ThrowingConsumer<RunningStats> {
    public final LensStatusObserver subject;
    public ListeningSource(LensStatusObserver subject) {
        this.subject = subject;
    }
    @Override
    public final void subscribe(TypedStream<RunningStats> typedStream) {
        Preconditions6.checkNotNullParameter(typedStream, "emitter");
        RunningStats runningStats = new RunningStats();
        ce8 safeObserver = (ce8) typedStream;
        if (!safeObserver.o()) {
            z18.b(safeObserver, Disposables.fromAction(new ObserverRemovalTask(this, runningStats)));
            subject.listeners.add(runningStats);
        }
        if (!safeObserver.o()) {
            safeObserver.a(runningStats);
        }
    }

}
