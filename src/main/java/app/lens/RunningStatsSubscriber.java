package app.lens;

import com.belrorix.camerakit.internal.DisposableSlots;
import com.belrorix.camerakit.internal.ValueEmitter;

public final class RunningStatsSubscriber<T> implements ThrowingConsumer<RunningStats> {

    public final StatsHolder holder;

    public RunningStatsSubscriber(StatsHolder holder2) {
        this.holder = holder2;
    }

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        Preconditions6.checkNotNull(emitter, "emitter");
        RunningStats stats = new RunningStats();
        ValueEmitter<RunningStats> valueEmitter = (ValueEmitter) emitter;
        if (!valueEmitter.isDisposed()) {
            DisposableSlots.set(valueEmitter, DisposableFactory.fromAction(new RemoveStatsTask(this, stats)));
            this.holder.stats.add(stats);
        }
        if (!valueEmitter.isDisposed()) {
            valueEmitter.setResource(stats);
        }
    }
}
