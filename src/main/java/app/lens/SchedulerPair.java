package app.lens;

public abstract class SchedulerPair {
    public SchedulerPair() {
    }

    public SchedulerPair(ConstructorMarker marker) {
        this();
    }

    public abstract DefaultsHolder ioScheduler();

    public abstract DefaultsHolder mainScheduler();
}
