package app.lens;

import java.util.concurrent.TimeUnit;

public class PollTask implements Runnable {

    public final ChannelManager.ManagedSubchannel state;

    @Override
    public void run() {
        ChannelManager.ManagedSubchannel state = this.state;
        state.outer.syncContext.checkInContext();
        if (state.delegate == null) {
            state.shutdownRequested = true;
        } else {
            if (state.shutdownRequested) {
                if (!state.outer.terminating) {
                    return;
                }
                CancellableTask previousShutdownTask = state.delayedShutdownTask;
                if (previousShutdownTask == null) {
                    return;
                }

                previousShutdownTask.cancel();
                state.delayedShutdownTask = null;
            } else {
                state.shutdownRequested = true;
            }

            if (!state.outer.terminating) {
                // Delay the shutdown by five seconds while the owner keeps running
                state.delayedShutdownTask = state.outer.syncContext.schedule(
                        new LogExceptionRunnable(
                                new ExecuteRunnable(state)
                        ),
                        5L,
                        TimeUnit.SECONDS,
                        state.outer.transportFactory.getScheduledExecutor()
                );
            } else {
                state.delegate.shutdown(ChannelManager.SHUTDOWN_STATUS);
            }
        }
    }

    public PollTask(ChannelManager.ManagedSubchannel subchannel) {
        state = subchannel;
    }
}
