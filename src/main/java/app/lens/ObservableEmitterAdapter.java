package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class ObservableEmitterAdapter<T> implements ThrowingConsumer<RunningStats> {
    public final AudioMuteController registry;

    public ObservableEmitterAdapter(AudioMuteController audioMuteController) {
        this.registry = audioMuteController;
    }

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        ol5.i(emitter, "emitter");
        RunningStats streamStats = new RunningStats();
        ce8<RunningStats> safeObserver = (ce8) emitter;
        if (!safeObserver.o()) {
            z18.b(safeObserver, bz6.c(new RemoveListenerTask(this, streamStats)));
            this.registry.listeners.add(streamStats);
        }
        if (!safeObserver.o()) {
            safeObserver.a(streamStats);
        }
    }
}
