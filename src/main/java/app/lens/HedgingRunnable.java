package app.lens;

import java.util.concurrent.TimeUnit;

public class HedgingRunnable implements Runnable {
    public final RetryingStream.HedgingTask hedgingTask;

    public HedgingRunnable(RetryingStream.HedgingTask hedgingTask) {
        this.hedgingTask = hedgingTask;
    }

    @Override
    public void run() {
        StreamState streamState = this.hedgingTask.outer.newStreamState(this.hedgingTask.outer.state.hedgingAttemptCount);
        boolean unneeded = false;
        FutureHolder hedgingFuture = null;
        synchronized (this.hedgingTask.outer.lock) {
            if (!this.hedgingTask.futureHolder.cancelled) {
                this.hedgingTask.outer.state = this.hedgingTask.outer.state.addStream(streamState);
                if (this.hedgingTask.outer.hasPotentialHedging(this.hedgingTask.outer.state)) {
                    unneeded = true;
                    if (this.hedgingTask.outer.throttle != null) {
                        TokenBucket throttle = this.hedgingTask.outer.throttle;
                        if (throttle.tokens.get() <= throttle.threshold) {
                            unneeded = false;
                        }
                        if (!unneeded) {
                            this.hedgingTask.outer.state = this.hedgingTask.outer.state.freezeHedging();
                            this.hedgingTask.outer.scheduledHedging = null;
                            unneeded = false;
                        }
                    }
                    if (unneeded) {
                        this.hedgingTask.outer.scheduledHedging = new FutureHolder(this.hedgingTask.outer.lock);
                        hedgingFuture = this.hedgingTask.outer.scheduledHedging;
                        unneeded = false;
                    }
                } else {
                    this.hedgingTask.outer.state = this.hedgingTask.outer.state.freezeHedging();
                    this.hedgingTask.outer.scheduledHedging = null;
                }
            } else {
                unneeded = true;
            }
        }
        if (unneeded) {
            streamState.attempt.cancel(CallStatus.CANCELLED.withDescription("Unneeded hedging"));
            return;
        }
        if (hedgingFuture != null) {
            RetryingStream outer = this.hedgingTask.outer;
            hedgingFuture.setFuture(outer.scheduledExecutor.schedule(outer.new HedgingTask(hedgingFuture), outer.hedgingPolicy.hedgingDelayNanos, TimeUnit.NANOSECONDS));
        }
        this.hedgingTask.outer.drain(streamState);
    }
}
