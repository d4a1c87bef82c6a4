package app.lens;

public final class TimeoutConfig {
    public TimeoutConfig(long j, Timeline timeline, int i, Clock clock, long j2, long j3, long j4) {
    }
}
