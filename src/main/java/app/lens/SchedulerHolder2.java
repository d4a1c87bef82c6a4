package app.lens;

public abstract class SchedulerHolder2 {
    public static final Scheduler IO_SCHEDULER = new ExecutorScheduler(ExecutorScheduler.DEFAULT_EXECUTOR);
}
