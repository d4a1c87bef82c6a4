package app.lens;

public final class TaskRunner implements Runnable {
    public final LensController.Loader owner;
    public final LensRequest task;

    public TaskRunner(LensController.Loader owner, LensRequest task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        LensController.Loader.execute(owner, task);
    }
}
