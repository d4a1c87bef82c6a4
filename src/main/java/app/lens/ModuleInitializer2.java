/*
 * The constructor calls six static SchedulerConfig accessors on the given config in order, from
 * isCancelled to getClock, and keeps none of the returned values.
 */
package app.lens;

public class ModuleInitializer2 {
    public ModuleInitializer2(SchedulerConfig config) {
        SchedulerConfig.isCancelled(config);
        SchedulerConfig.isEnabled(config);
        SchedulerConfig.isPaused(config);
        SchedulerConfig.getExecutor(config);
        SchedulerConfig.getSchedulers(config);
        SchedulerConfig.getClock(config);
    }
}
