package app.lens;

import com.belrorix.camerakit.internal.DisposableSlot;
import com.belrorix.camerakit.internal.ValueEmitterImpl;

/**
 * Registers new stats with the reporter and emits them, unless the emitter is already disposed.
 */
public final class AssetEmitter<T> implements ValueConsumer<RunningStats> {

    public final RangeReporter reporter;

    public AssetEmitter(RangeReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void accept(TypedStream<RunningStats> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        RunningStats stats = new RunningStats();
        ValueEmitterImpl<RunningStats> emitterImpl = (ValueEmitterImpl) emitter;
        if (!emitterImpl.isDisposed()) {
            DisposableSlot.set(emitterImpl, DisposableFactory.fromTask(new StatsRemovalTask(this, stats)));
            this.reporter.stats.add(stats);
        }
        if (!emitterImpl.isDisposed()) {
            emitterImpl.emit(stats);
        }
    }
}
