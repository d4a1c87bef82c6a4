package app.lens;

public class ConnectionCleanupTask implements Runnable {
    public final LensSessionManager.TransportListener cleanup;

    @Override
    public void run() {
        this.cleanup.this$0.transports.remove(cleanup.transport);
        if (this.cleanup.this$0.stateInfo.state == com.belrorix.camerakit.internal.mg7.SHUTDOWN && this.cleanup.this$0.transports.isEmpty()) {
            SerialExecutor executor = this.cleanup.this$0.executor;
            executor.queue.add(
                    Preconditions3.checkNotNull(
                            new TerminationTask(cleanup.this$0),
                            "runnable is null"
                    )
            );

            executor.drainQueue();
        }
    }

    public ConnectionCleanupTask(LensSessionManager.TransportListener cleanup) {
        this.cleanup = cleanup;
    }
}
