/*
 * Wraps each accepted value in a QueuedItem tied to the shared queue. Once the queue accepts the
 * item, it is handed to every subscriber in the owner's list while that list's lock is held.
 */
package app.lens;

import com.belrorix.camerakit.internal.ce8;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class QueueingConsumer<T> implements Consumer<T> {
    public final ReplayingSource owner;
    public final LinkedBlockingQueue queue;
    public final AtomicBoolean active;

    public QueueingConsumer(ReplayingSource owner, LinkedBlockingQueue linkedBlockingQueue, AtomicBoolean atomicBoolean) {
        this.owner = owner;
        this.queue = linkedBlockingQueue;
        this.active = atomicBoolean;
    }

    @Override
    public final void accept(T t) {
        QueuedItem item = new QueuedItem<>(t, this.queue);
        // Keeps offering until the item is queued or the flag is set.
        while (!this.active.get()) {
            // offer on a LinkedBlockingQueue returns false only when the queue is full, so a full
            // queue makes this loop spin until space frees up. If active is already true, the item
            // is neither queued nor delivered.
            if (!this.queue.offer(item)) {
                continue;
            }
            synchronized (this.owner.subscribers) {
                if (!this.owner.subscribers.isEmpty()) {
                    Iterator iterator = this.owner.subscribers.iterator();
                    while (iterator.hasNext()) {
                        ((ce8) (TypedStream) iterator.next()).a(item);
                    }
                }
            }
            break;
        }
    }
}
