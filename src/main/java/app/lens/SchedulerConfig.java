package app.lens;

import java.util.concurrent.ExecutorService;

public class SchedulerConfig {
    public final ThreadedDispatchers schedulers;

    public boolean enabled = false;
    public boolean paused = false;

    public EmptyMarker9 clock = new DefaultClock();

    public SchedulerConfig(ThreadedDispatchers schedulers) {
        this.schedulers = Preconditions3.checkNotNull(schedulers);
    }

    public static boolean isCancelled(SchedulerConfig obj) {
        obj.getClass();
        return false;
    }

    public static boolean isEnabled(SchedulerConfig obj) {
        return obj.enabled;
    }

    public static boolean isPaused(SchedulerConfig obj) {
        return obj.paused;
    }

    public static ExecutorService getExecutor(SchedulerConfig obj) {
        obj.getClass();
        return null;
    }

    public static ThreadedDispatchers getSchedulers(SchedulerConfig obj) {
        return obj.schedulers;
    }

    public static EmptyMarker9 getClock(SchedulerConfig obj) {
        return obj.clock;
    }
}
