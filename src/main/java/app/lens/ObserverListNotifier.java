package app.lens;

import com.belrorix.camerakit.internal.ce8;

public final class ObserverListNotifier implements Task {
    public final ReplayingSource owner;

    public ObserverListNotifier(ReplayingSource owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (owner.subscribers) {
            for (Object subscriber : owner.subscribers) {
                ((ce8) (TypedStream) subscriber).a();
            }
        }
    }
}
