package app.lens;

public class DisableCallbackRunnable implements Runnable {
    public final StateListener2 listener;

    public DisableCallbackRunnable(PendingStreamCoordinator pendingStreamCoordinator, StateListener2 eventListener) {
        this.listener = eventListener;
    }

    @Override
    public void run() {
        this.listener.setVisible(false);
    }
}
