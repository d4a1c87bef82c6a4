package app.lens;

import java.util.concurrent.TimeUnit;

public final class RescheduleTask implements Runnable {
    public final DelayedKeepalive owner;

    public RescheduleTask(DelayedKeepalive keepalive) {
        owner = keepalive;
    }

    @Override
    public void run() {
        if (!owner.cancelled) {
            owner.scheduledFuture = null;
            return;
        }
        long delayNanos = owner.scheduledTimeNanos - owner.timer.elapsed(TimeUnit.NANOSECONDS);
        if (delayNanos > 0) {
            // not yet...
            owner.scheduledFuture =
                    owner.scheduler.schedule(
                            new ExecutorRunnable(owner), delayNanos, TimeUnit.NANOSECONDS);
        } else {
            DelayedKeepalive.setCancelled(owner, false);
            owner.scheduledFuture = null;
            owner.command.run();
        }
    }
}
