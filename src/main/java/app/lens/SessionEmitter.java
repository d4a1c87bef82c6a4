package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class SessionEmitter<T> implements ThrowingConsumer<RunningStats> {
    public final MetadataStatistics sessionStore;

    public SessionEmitter(MetadataStatistics sessionStore) {
        this.sessionStore = sessionStore;
    }

    @Override
    public final void accept(TypedStream<RunningStats> emitter) {
        Preconditions6.checkParameter(emitter, "emitter");
        final RunningStats x = new RunningStats();
        ce8<RunningStats> ce = (ce8) emitter;
        if (!ce.o()) {
            z18.b(ce, Disposables.fromAction(new ListenerRemover(this, x)));
            this.sessionStore.listeners.add(x);
        }
        if (!ce.o()) {
            ce.a(x);
        }
    }
}
