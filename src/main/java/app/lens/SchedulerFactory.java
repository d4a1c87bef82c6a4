package app.lens;

public abstract class SchedulerFactory {
    public static TimeListener create() {
        return LongAdderCounter.INIT_ERROR == null ? new LongAdderCounter() : new AtomicCounter();
    }
}
