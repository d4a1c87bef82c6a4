package app.lens;

public abstract class Providers {
    public static final Scheduler primaryProvider;
    public static final Scheduler secondaryProvider;
    public static final Scheduler tertiaryProvider;

    static {
        primaryProvider = SchedulerInitializer.init(new EmptyResultCallable());
        secondaryProvider = SchedulerInitializer.init(new EmptyResultCallable2());
        tertiaryProvider = SchedulerInitializer.init(new DefaultStateCallable());
        InlineScheduler inlineScheduler = InlineScheduler.INSTANCE;
        SchedulerInitializer.init(new DefaultResultCallable());
    }
}
