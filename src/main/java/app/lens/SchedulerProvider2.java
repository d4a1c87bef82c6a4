package app.lens;

public final class SchedulerProvider2 implements LensEventSource5 {
    public static final SchedulerProvider2 INSTANCE = new SchedulerProvider2();

    @Override
    public ValueConsumer2<SignalSource> getScheduler() {
        return NoOpSignalConsumer.INSTANCE;
    }
}
