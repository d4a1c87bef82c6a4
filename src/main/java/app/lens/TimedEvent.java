package app.lens;

public final class TimedEvent extends CloseableSource {
    public final ContentType contentType;
    public final long timestampNanos;
    public final ByteSource source;

    public TimedEvent(ContentType contentType, long timestampNanos, ByteSource source) {
        super();
        this.contentType = contentType;
        this.timestampNanos = timestampNanos;
        this.source = source;
    }

    @Override // app.lens.CloseableSource
    public long getLength() {
        return this.timestampNanos;
    }

    @Override // app.lens.CloseableSource
    public ContentType getContentType() {
        return this.contentType;
    }

    @Override // app.lens.CloseableSource
    public ByteSource getSource() {
        return this.source;
    }
}
