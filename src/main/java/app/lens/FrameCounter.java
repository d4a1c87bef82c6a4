package app.lens;

public final class FrameCounter {
    public long value;
}
