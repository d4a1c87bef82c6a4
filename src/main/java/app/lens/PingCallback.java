package app.lens;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PingCallback {
    public static final Logger LOG = Logger.getLogger(PingCallback.class.getName());
    public boolean completed;
    public Map<ConfigMarker3, Executor> callbacks = new LinkedHashMap<>();
    public final long id;
    public long startTimeNanos;
    public final Stopwatch timeSource;
    public Throwable failure;

    public PingCallback(long id, Stopwatch timeSource) {
        this.id = id;
        this.timeSource = timeSource;
    }

    public static void executeSafely(Executor executor, Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (Throwable e) {
            LOG.log(Level.SEVERE, "Failed to execute PingCallback", e);
        }
    }
}
