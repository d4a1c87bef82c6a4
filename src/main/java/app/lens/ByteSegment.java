package app.lens;

public final class ByteSegment {
    public final byte[] data;
    public int limit;
    public ByteSegment next;
    public boolean owner;
    public int pos;
    public ByteSegment prev;
    public boolean shared;

    public ByteSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public ByteSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    public final ByteSegment pop() {
        ByteSegment result;
        ByteSegment nextSegment = this.next;
        if (nextSegment == this) {
            result = null;
        } else {
            result = nextSegment;
        }
        ByteSegment prevSegment = this.prev;
        prevSegment.next = this.next;
        this.next.prev = prevSegment;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final ByteSegment push(ByteSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }

    public final void writeTo(ByteSegment sink, int byteCount) {
        if (sink.owner) {
            int i = sink.limit;
            if (i + byteCount > 8192) {
                if (sink.shared) {
                    throw new IllegalArgumentException();
                } else if ((i + byteCount) - sink.pos <= 8192) {
                    // Compact the sink to make room for the new bytes.
                    byte[] sinkData = sink.data;
                    System.arraycopy(sinkData, sink.pos, sinkData, 0, i - sink.pos);
                    sink.limit -= sink.pos;
                    sink.pos = 0;
                } else {
                    throw new IllegalArgumentException();
                }
            }
            System.arraycopy(this.data, this.pos, sink.data, sink.limit, byteCount);
            sink.limit += byteCount;
            this.pos += byteCount;
            return;
        }
        throw new IllegalArgumentException();
    }

    public final ByteSegment sharedCopy() {
        this.shared = true;
        return new ByteSegment(this.data, this.pos, this.limit, true, false);
    }
}
