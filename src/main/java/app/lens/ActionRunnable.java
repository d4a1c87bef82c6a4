package app.lens;

public class ActionRunnable implements Runnable {
    public final DelayedListener target;

    public ActionRunnable(DelayedListener target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.downstream.onStop();
    }
}
