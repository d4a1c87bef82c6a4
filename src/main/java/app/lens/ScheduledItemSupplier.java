/*
 * Factory that, on each get call, asks the registry for a scheduler factory named scheduled with
 * priority -3. It then builds a LensThreadPoolExecutor with size 1, stores it on that factory and
 * returns it.
 */
package app.lens;

public final class ScheduledItemSupplier<T> implements Factory {

    public static final ScheduledItemSupplier INSTANCE = new ScheduledItemSupplier();

    @Override
    public final Object get() {
        NamedThreadFactory2 threadpriorityschedulerfactory = SchedulerRegistry.registry.createScheduler("scheduled", -3);
        return threadpriorityschedulerfactory.executor = new LensThreadPoolExecutor(1, threadpriorityschedulerfactory);
    }
}
