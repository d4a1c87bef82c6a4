package app.lens;

public abstract class SchedulerHolder {
    public static final Scheduler defaultScheduler = new SingleScheduler(SingleScheduler.SHARED_PRIORITY);
}
