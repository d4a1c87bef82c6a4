package app.lens;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider3<T> implements Provider {

    public static final SchedulerProvider3 INSTANCE = new SchedulerProvider3<>();

    @Override
    public Object get() {
        SchedulerRegistry registry = SchedulerRegistry.INSTANCE;
        ExecutorTracker tracker = SchedulerRegistry.CONTEXT.get();
        Object pool = SchedulerRegistry.UNDERLYING_CPU_POOL.get();
        Preconditions6.requireNonNull(pool, "UNDERLYING_CPU_POOL.get()");
        ScheduledExecutorService service = (ScheduledExecutorService) pool;
        ScopedExecutor2 executorContext = (ScopedExecutor2) tracker;
        Preconditions6.checkNotNull(service, "executorService");

        SerialExecutor2 executor;
        synchronized (executorContext) {
            executor = new SerialExecutor2(service, false);
            executorContext.executors.add(new WeakReference<>(executor));
        }
        return executor;
    }
}
