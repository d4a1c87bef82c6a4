package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class ResultEmitter<T> implements ThrowingConsumer<RunningStats> {
    public final RunningStatsTracker tracker;

    public ResultEmitter(RunningStatsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        RunningStats runningStats = new RunningStats();
        ce8<RunningStats> observer = (ce8) emitter;
        if (!observer.o()) {
            z18.b(observer, Disposables.fromAction(new RemoveFromCollectionTask(this, runningStats)));
            this.tracker.stats.add(runningStats);
        }
        if (!observer.o()) {
            observer.a(runningStats);
        }
    }
}
