package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class SourceSubscriber2<T> implements ThrowingConsumer<RunningStats> {
    public final DefaultFilterApplicator3 applicator;

    public SourceSubscriber2(DefaultFilterApplicator3 defaultFilterApplicator3) {
        this.applicator = defaultFilterApplicator3;
    }

    @Override
    public final void subscribe(TypedStream<RunningStats> typedStream) {
        Preconditions6.checkParameterNotNull(typedStream, "emitter");
        RunningStats runningStats = new RunningStats();
        ce8<RunningStats> safeObserver = (ce8) typedStream;
        if (!safeObserver.o()) {
            z18.b(safeObserver, Disposables.fromAction(new ListenerRemover3(this, runningStats)));
            this.applicator.listeners.add(runningStats);
        }
        if (!safeObserver.o()) {
            safeObserver.a(runningStats);
        }
    }
}
