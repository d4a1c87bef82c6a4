package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class SubscriptionEmitter2<T> implements ThrowingConsumer<RunningStats> {

    public final RunningStatsRegistry activeSubscriptions;

    public SubscriptionEmitter2(RunningStatsRegistry registry) {
        this.activeSubscriptions = registry;
    }

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        Preconditions6.checkParameterNotNull(emitter, "emitter");
        RunningStats runningStats = new RunningStats();
        ce8<RunningStats> safeObserver = (ce8) emitter;
        if (!safeObserver.o()) {
            z18.b(safeObserver, Disposables.fromAction(new ListenerRemover6(this, runningStats)));
            RunningStatsRegistry registry = this.activeSubscriptions;
            registry.entries.add(runningStats);
        }
        if (!safeObserver.o()) {
            safeObserver.a(runningStats);
        }
    }
}
