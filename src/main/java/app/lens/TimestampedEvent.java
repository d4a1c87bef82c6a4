package app.lens;

public abstract class TimestampedEvent implements Timestamped {

    public TimestampedEvent(long j) {
    }

    @Override // app.lens.Timestamped
    public abstract long getTimestamp();

    public TimestampedEvent(long j, DefaultConstructorMarker defaultConstructorMarker) {
        this(j);
    }
}
