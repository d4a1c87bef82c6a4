/*
 * Keeps fh_2 listeners in a CopyOnWriteArrayList. unregister marks and removes every listener
 * whose b is the very object passed in, using reference equality, so an equal but distinct object
 * matches nothing.
 */
package app.lens;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry2<T> {
    public final CopyOnWriteArrayList<fh_2<T>> listeners = new CopyOnWriteArrayList<>();

    public void unregister(T value) {
        Iterator it = this.listeners.iterator();
        // The iterator walks a snapshot of the list, so removing entries inside the loop does not
        // throw, and duplicate registrations are all removed.
        while (it.hasNext()) {
            fh_2<T> listener = (fh_2<T>) ((fh_2<T>) it.next());
            if (listener.b == value) {
                // c is set before removal, so the listener is flagged even while another iteration
                // still holds it.
                listener.c = true;
                this.listeners.remove(listener);
            }
        }
    }
}
