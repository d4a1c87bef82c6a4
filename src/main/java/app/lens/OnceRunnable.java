package app.lens;

public class OnceRunnable implements Runnable {
    public boolean cancelled;
    public boolean started;
    public final Runnable task;

    public OnceRunnable(Runnable runnable) {
        this.task = Preconditions3.checkNotNull(runnable, "task");
    }

    @Override
    public void run() {
        if (!this.cancelled) {
            this.started = true;
            this.task.run();
        }
    }
}
