package app.lens;

public final class LensStopTask implements Runnable {
    public final ScheduledDelegate owner;

    public LensStopTask(ScheduledDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Coroutines.cancel(this.owner.session.scopeHolder.scope, null, 1, null);
    }
}
