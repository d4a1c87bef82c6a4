package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class AccumulatorSource<T> implements ThrowingConsumer<RunningStats> {
    public final BitmapFrameProcessor2 owner;

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        RunningStats accumulator = new RunningStats();
        ce8<RunningStats> runningStatsObserver = (ce8) emitter;
        if (!runningStatsObserver.o()) {
            z18.b(runningStatsObserver, Disposables.fromAction(new RemoveAccumulatorAction(this, accumulator)));
            this.owner.listeners.add(accumulator);
        }
        if (!runningStatsObserver.o()) {
            runningStatsObserver.a(accumulator);
        }
    }

    public AccumulatorSource(BitmapFrameProcessor2 bitmapFrameProcessor) {
        this.owner = bitmapFrameProcessor;
    }
}
