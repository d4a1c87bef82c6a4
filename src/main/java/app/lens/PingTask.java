package app.lens;

import com.belrorix.camerakit.internal.sq7;

import java.util.concurrent.TimeUnit;

/** Runnable that fires ping. */
public class PingTask implements Runnable {

    public final PingScheduler connection;

    public PingTask(PingScheduler connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        boolean writePing;
        synchronized (connection) {
            connection.delayedFuture = null;
            if (connection.state == sq7.PING_SCHEDULED) {
                writePing = true;
                // transit to PING_SENT
                connection.state = sq7.PING_SENT;
                connection.pingFuture =
                        connection.scheduler.schedule(
                                connection.pingRunnable,
                                connection.pingDelay,
                                TimeUnit.NANOSECONDS);
            } else if (connection.state == sq7.PING_DELAYED) {
                writePing = false;
                connection.delayedFuture =
                        connection.scheduler.schedule(
                                connection.delayedPingRunnable,
                                connection.delayedPingNanos
                                        - connection.stopwatch.elapsed(TimeUnit.NANOSECONDS),
                                TimeUnit.NANOSECONDS);
                // transit to PING_SCHEDULED
                connection.state = sq7.PING_SCHEDULED;
            } else {
                writePing = false;
            }
        }
        if (writePing) {
            SourceWrapper sourceWrapper = ((SourceWrapper) connection.source);
            sourceWrapper.source.subscribe(
                    new PingWriteTask(sourceWrapper), com.belrorix.camerakit.internal.cp.INSTANCE);
        }
    }
}
