package app.lens;

public final class StarterRunnable implements Runnable {

    public final DelayedStarter starter;

    public StarterRunnable(DelayedStarter delayedStarter) {
        this.starter = delayedStarter;
    }

    @Override
    public final void run() {
        this.starter.callback.run();
    }
}
