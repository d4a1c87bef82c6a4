package app.lens;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

public final class CleanupReference extends ForwardingChannel {
    @Override
    public Copyable copy() {
        CleanupKey key = this.key;
        if (!key.cleared.getAndSet(true)) {
            key.clear();
        }
        return this.delegate.copy();
    }

    public CleanupReference(Copyable channel, ReferenceQueue<CleanupReference> handleReferenceQueue, ConcurrentMap<CleanupKey, CleanupKey> referenceQueue) {
        super(channel);
        this.key = new CleanupKey(this, channel, handleReferenceQueue, referenceQueue);
    }

    public static final ReferenceQueue<CleanupReference> handleReferenceQueue = new ReferenceQueue<>();
    public static final ConcurrentMap<CleanupKey, CleanupKey> referenceQueue = new ConcurrentHashMap<>();
    public static final Logger logger = Logger.getLogger(CleanupReference.class.getName());
    public final CleanupKey key;
}
