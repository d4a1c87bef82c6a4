package app.lens;

public final class RemoveObserverTask implements cb3 {
    public final CancelableEmitter owner;
    public final RunningStats observer;

    public RemoveObserverTask(CancelableEmitter cancelableEmitter, RunningStats runningStats) {
        this.owner = cancelableEmitter;
        this.observer = runningStats;
    }

    @Override
    public final void run() {
        this.owner.registry.observers.remove(this.observer);
    }
}
