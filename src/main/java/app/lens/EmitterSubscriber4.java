package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class EmitterSubscriber4<T> implements sm7<RunningStats> {

    public final ActivationTracker source;

    public EmitterSubscriber4(ActivationTracker activationTracker) {
        this.source = activationTracker;
    }

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        Preconditions6.i(emitter, "emitter");
        RunningStats mStats = new RunningStats();
        ce8<RunningStats> safeObserver = (ce8) emitter;
        if (!safeObserver.o()) {
            z18.b(safeObserver, bz6.c(new ListenerRemover4(this, mStats)));
            this.source.listeners.add(mStats);
        }
        if (!safeObserver.o()) {
            safeObserver.a(mStats);
        }
    }
}
