package app.lens;

public final class ExecutorRunnable implements Runnable {
    public final DelayedKeepalive target;

    public ExecutorRunnable(DelayedKeepalive stateMachine) {
        this.target = stateMachine;
    }

    @Override
    public void run() {
        DelayedKeepalive delayedKeepalive = this.target;
        delayedKeepalive.executor.execute(new RescheduleTask(delayedKeepalive));
    }
}
