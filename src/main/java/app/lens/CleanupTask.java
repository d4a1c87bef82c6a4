package app.lens;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.Future;

public class CleanupTask implements Runnable {
    public final RetriableCall owner;
    public final Future pingFuture;
    public final StreamState skipPing;
    public final Collection streams;
    public final Future transportFutureRef;

    public CleanupTask(RetriableCall owner, Collection collection, StreamState streamState, Future future, Future future2) {
        this.owner = owner;
        this.streams = collection;
        this.skipPing = streamState;
        this.transportFutureRef = future;
        this.pingFuture = future2;
    }

    @Override
    public void run() {
        for (StreamState state : (Collection<StreamState>) this.streams) {
            if (state != this.skipPing) {
                state.stream.cancel(RetriableCall.COMMITTED_STATUS);
            }
        }
        Future future = this.transportFutureRef;
        if (future != null) {
            future.cancel(false);
        }
        Future future2 = this.pingFuture;
        if (future2 != null) {
            future2.cancel(false);
        }
        RetriableCall call = this.owner;
        ClientChannel.StreamRegistry registry = ((InnerClientCall) call).outer.enclosing.registry;
        CallStatus status = null;
        synchronized (registry.lock) {
            registry.streams.remove(call);
            if (registry.streams.isEmpty()) {
                CallStatus pendingStatus = registry.shutdownStatus;
                registry.streams = new HashSet();
                status = pendingStatus;
            }
        }
        if (status != null) {
            registry.enclosing.transport.shutdown(status);
        }
    }
}
