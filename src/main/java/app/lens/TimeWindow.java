package app.lens;

public final class TimeWindow {
    public final PixelAspectRatio source;
    public final long startTime;
    public final long endTime;

    public TimeWindow(PixelAspectRatio source, long startTime, long endTime) {
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
