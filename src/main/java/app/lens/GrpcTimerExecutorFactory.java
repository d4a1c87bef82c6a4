/*
 * Creates and releases a shared scheduled executor with one thread, named from the pattern
 * grpc-timer-%d.
 */
package app.lens;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class GrpcTimerExecutorFactory implements SharedResource {
    @Override
    public void release(Object instance) {
        ((ScheduledExecutorService) instance).shutdown();
    }

    @Override
    public Object create() {
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1, ThreadFactories.newThreadFactory("grpc-timer-%d", true));
        try {
            // Removal on cancel is turned on by reflection; a runtime without that method keeps
            // its default policy.
            scheduledExecutorService.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class).invoke(scheduledExecutorService, Boolean.TRUE);
        } catch (NoSuchMethodException e) {
            // Policy not supported here; keep the default.
        } catch (RuntimeException relocated) {
            throw relocated;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The caller gets an unconfigurable wrapper, so the pool settings made here cannot be
        // changed through that reference.
        return Executors.unconfigurableScheduledExecutorService(scheduledExecutorService);
    }
}
