package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class EmitterSubscriber6<T> implements ThrowingConsumer<RunningStats> {
    public final LensOutputRenderer disposables;

    public EmitterSubscriber6(LensOutputRenderer renderer) {
        this.disposables = renderer;
    }

    @Override
    public final void accept(TypedStream<RunningStats> emitter) {
        Preconditions6.checkNotNull(emitter, "emitter");
        RunningStats stats = new RunningStats();
        ce8<RunningStats> ce = (ce8) emitter;
        if (!ce.o()) {
            Disposable disposable = Disposables.c(new StatsDisposeAction(this, stats));
            z18.b(ce, disposable);
            this.disposables.stats.add(stats);
        }
        if (!ce.o()) {
            ce.a(stats);
        }
    }
}
