package app.lens;

public class DispatchRunnable implements Runnable {
    public final TaskDispatcher owner;
    public final DispatchTask task;

    @Override
    public void run() {
        this.owner.executor.execute(this.task);
    }

    public DispatchRunnable(TaskDispatcher owner, DispatchTask task) {
        this.owner = owner;
        this.task = task;
    }
}
