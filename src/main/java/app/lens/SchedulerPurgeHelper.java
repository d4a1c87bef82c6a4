/*
 * Reads two system properties at class load to decide whether scheduled executors are registered
 * for purging and at what period. newScheduledExecutor creates single-thread scheduled pools and,
 * when purging is enabled, records them in purgeRegistry. The static initializer also installs one
 * shared executor that runs ExecutorPurgeTask at a fixed rate.
 */
package app.lens;

import com.belrorix.camerakit.internal.NamedThreadFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SchedulerPurgeHelper {

    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    public static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<ScheduledExecutorService>();
    public static final Map<ScheduledThreadPoolExecutor, Object> purgeRegistry = new ConcurrentHashMap<ScheduledThreadPoolExecutor, Object>();

    /**
     * When enabled is false, no property is read and defaultNotEnabled is returned. A missing
     * property or a lookup that throws yields defaultNotFound.
     */
    public static boolean getBooleanProperty(boolean enabled, String propertyName, boolean defaultNotFound, boolean defaultNotEnabled, Function<String, String> propertyGetter) {
        if (enabled) {
            try {
                String value = System.getProperty(propertyName);
                if (value == null) {
                    return defaultNotFound;
                }
                // Only the exact lowercase string true counts as true; for example, TRUE or yes
                // yields false.
                return "true".equals(value);
            } catch (Throwable ex) {
                return defaultNotFound;
            }
        } else {
            return defaultNotEnabled;
        }
    }

    public static ScheduledExecutorService newScheduledExecutor(ThreadFactory threadFactory) {
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, threadFactory);
        if (purgeEnabled && exec instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor) exec;
            // The registry is a concurrent map, so executors can be registered from any thread.
            purgeRegistry.put(e, exec);
        }
        return exec;
    }

    static {
        // The period defaults to one second and keeps that value when the property is absent or
        // fails to parse as an integer.
        int period = 1;

        final SystemPropertyLookup systemPropertyLookup = new SystemPropertyLookup();

        purgeEnabled = getBooleanProperty(true, "rx2.purge-enabled", true, true, systemPropertyLookup);
        if (purgeEnabled) {
            try {
                String value = (String) systemPropertyLookup.apply("rx2.purge-period-seconds");
                if (value != null) {
                    period = Integer.parseInt(value);
                }
            } catch (Throwable ex) {
                // Keep the default period.
            }
        }

        purgePeriodSeconds = period;

        if (purgeEnabled) {
            ScheduledExecutorService current;
            // Compare-and-set loop: an executor is created only while none is installed, and a
            // thread that loses the race shuts its own executor down.
            for (; ; ) {
                current = purgeExecutor.get();
                if (current != null) {
                    break;
                }

                ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge", 5, false)); // Thread.NORM_PRIORITY

                if (purgeExecutor.compareAndSet(current, next)) {

                    ExecutorPurgeTask purgeTask = new ExecutorPurgeTask();

                    // The first run comes one period after scheduling. With the property set to 5,
                    // runs happen at 5, 10, 15 seconds and so on.
                    next.scheduleAtFixedRate(purgeTask, purgePeriodSeconds, purgePeriodSeconds, TimeUnit.SECONDS);

                    break;
                } else {
                    next.shutdownNow();
                }
            }
        }

    }
}
