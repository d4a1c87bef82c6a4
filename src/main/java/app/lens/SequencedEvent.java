package app.lens;

public final class SequencedEvent {
    public long timestamp;
    public int sequence;
    public CacheKey3 payload;
}
