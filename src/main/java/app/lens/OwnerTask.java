package app.lens;

public class OwnerTask implements Runnable {

    public final TaskHost owner;
    public final HostTask task;

    public OwnerTask(TaskHost owner, HostTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        owner.runner.execute(task);
    }
}
