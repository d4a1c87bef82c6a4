package app.lens;

public abstract class Worker extends QueuedTask {
    public long pending;

    public abstract void execute();
}
