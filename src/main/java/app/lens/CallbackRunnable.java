package app.lens;

public class CallbackRunnable implements Runnable {

    public final StateListener2 callback;

    public CallbackRunnable(
        PendingStreamCoordinator pendingStreamCoordinator,
        StateListener2 callback
    ) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.setVisible(true);
    }
}
