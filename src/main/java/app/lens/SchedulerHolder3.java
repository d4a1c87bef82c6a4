package app.lens;

public abstract class SchedulerHolder3 {
    public static final p91 scheduler;

    static {
        scheduler = new SchedulerWrapper(SchedulerWrapper.DEFAULT);
    }
}
