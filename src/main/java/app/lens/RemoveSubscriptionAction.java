package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class RemoveSubscriptionAction implements Task {

    public final ReplayingSource owner;
    public final TypedStream subscription;

    @Override
    public final void run() {
        synchronized (this.owner.subscribers) {
            this.owner.subscribers.remove(this.subscription);
            if (this.owner.subscribers.isEmpty()) {
                Pair2 pair2 = (Pair2) this.owner.replayCache.getAndSet(null);
                if (pair2 != null) {
                    ((Disposable) pair2.first).dispose();
                }
            }
        }
    }

    public RemoveSubscriptionAction(ReplayingSource replayingSource, TypedStream subscription) {
        this.owner = replayingSource;
        this.subscription = subscription;
    }
}
