package app.lens;

import java.util.concurrent.ScheduledExecutorService;

public final class SingleTimerFactory<T> implements InstanceProvider {
    public static final SingleTimerFactory INSTANCE = new SingleTimerFactory<>();

    @Override
    public Object get() {
        SchedulerRegistry registry = SchedulerRegistry.INSTANCE;
        Callsite create = SchedulerRegistry.callsites.create("single_timer");
        Object obj = SchedulerRegistry.scheduledExecutor.get();
        Preconditions6.checkNotNullValue(obj, "SINGLE_TIMER.get()");
        ScheduledExecutorService delegate = (ScheduledExecutorService) obj;
        ContextAwareExecutor contextAwareExecutor = new ContextAwareExecutor(delegate, create);
        return new ExecutorScheduler2(contextAwareExecutor);
    }
}
