/*
 * Per subscription, creates a fresh RunningStats, adds it to the registry's listeners and emits it
 * to the subscriber. Registration and emission each happen only while safeEmitter.o() is false.
 * The removal action handed to z18.b targets that same listener instance.
 */
package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class ListenerEmitter<T> implements ThrowingConsumer<RunningStats> {
    public final ListenerRegistry registry;

    public ListenerEmitter(ListenerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        Preconditions.checkNotNullParameter(emitter, "emitter");
        RunningStats listener = new RunningStats();
        ce8<RunningStats> safeEmitter = (ce8) emitter;
        if (!safeEmitter.o()) {
            // The removal Disposable is attached before the listener is added, so a listener is
            // never added without a way to remove it.
            z18.b(safeEmitter, Disposables.fromAction(new RemoveListenerTask(this, listener)));
            this.registry.listeners.add(listener);
        }
        if (!safeEmitter.o()) {
            safeEmitter.a(listener);
        }
    }
}
