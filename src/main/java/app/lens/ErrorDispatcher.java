/*
 * Passes one Throwable to every subscriber of a ReplayingSource while holding the lock on its
 * subscriber collection.
 */
package app.lens;

import com.belrorix.camerakit.internal.ce8;

import java.util.Iterator;

public final class ErrorDispatcher<T> implements ValueConsumer2 {
    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        synchronized (this.owner.subscribers) {
            Iterator it = this.owner.subscribers.iterator();
            while (it.hasNext()) {
                // Each subscriber whose b call returns false causes its own
                // ReactiveHooks.reportError call, so one error can be reported several times.
                if (!((ce8) (TypedStream) it.next()).b(error)) {
                    ReactiveHooks.reportError(error);
                }
            }
        }
    }

    public final ReplayingSource owner;

    public ErrorDispatcher(ReplayingSource replayingSource) {
        this.owner = replayingSource;
    }
}
