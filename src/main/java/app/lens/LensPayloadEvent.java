package app.lens;

public final class LensPayloadEvent extends CloseableSource {
    public final String name;
    public final ByteSource payload;
    public final long timestamp;

    public LensPayloadEvent(String name, long timestamp, ByteSource payload) {
        this.name = name;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public long getLength() {
        return this.timestamp;
    }

    @Override
    public ContentType getContentType() {
        String contentType = this.name;
        if (contentType != null) {
            return ContentType.parse(contentType);
        }
        return null;
    }

    @Override
    public ByteSource getSource() {
        return this.payload;
    }
}
