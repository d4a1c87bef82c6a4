package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class ActionEmitter<T> implements ResultCallback3<RunningStats> {
    public final LensStatusTracker2 source;

    public ActionEmitter(LensStatusTracker2 source) {
        this.source = source;
    }

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        Preconditions2.checkParameter(emitter, "emitter");
        RunningStats listener = new RunningStats();
        ce8<RunningStats> safeObserver = (ce8) emitter;
        if (!safeObserver.o()) {
            z18.b(safeObserver, DisposableActions.from(new RemoveListenerTask4(this, listener)));
            this.source.listeners.add(listener);
        }
        if (!safeObserver.o()) {
            safeObserver.a(listener);
        }
    }
}
