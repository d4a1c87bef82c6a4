package app.lens;

public class DelegatingRunnable implements Runnable {
    public final StateListener2 listener;

    @Override
    public void run() {
        this.listener.onShow();
    }

    public DelegatingRunnable(PendingStreamCoordinator coordinator, StateListener2 listener) {
        this.listener = listener;
    }
}
