package app.lens;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;

public class SegmentedBuffer extends ReadableBase {

    public final Queue<Segment> segments = new ArrayDeque<>();
    public int readableBytes;

    @Override
    public SegmentedBuffer take(int amount) {
        if (size() < amount) {
            throw new IndexOutOfBoundsException();
        }
        this.readableBytes -= amount;
        SegmentedBuffer segmentedBuffer = new SegmentedBuffer();
        int remaining = amount;
        while (remaining > 0) {
            Segment peek = this.segments.peek();
            if (peek.size() > remaining) {
                segmentedBuffer.append(peek.take(remaining));
                remaining = 0;
            } else {
                segmentedBuffer.append(this.segments.poll());
                remaining -= peek.size();
            }
        }
        return segmentedBuffer;
    }

    @Override
    public void readBytes(byte[] destination, int offset, int length) {
        readInto(new ByteArrayWriter(this, offset, destination), length);
    }

    @Override
    public void close() {
        while (!this.segments.isEmpty()) {
            this.segments.remove().close();
        }
    }

    public void append(Segment segment) {
        if (!(segment instanceof SegmentedBuffer)) {
            this.segments.add(segment);
            this.readableBytes += segment.size();
            return;
        }
        SegmentedBuffer segmentedBuffer = (SegmentedBuffer) segment;
        while (!segmentedBuffer.segments.isEmpty()) {
            this.segments.add(segmentedBuffer.segments.remove());
        }
        this.readableBytes += segmentedBuffer.readableBytes;
        segmentedBuffer.readableBytes = 0;
        segmentedBuffer.close();
    }

    @Override
    public int size() {
        return this.readableBytes;
    }

    @Override
    public int readByte() {
        ChunkReader reader = new MeasureLayout(this);
        readInto(reader, 1);
        return reader.value;
    }

    public final void readInto(ChunkReader chunkReader, int length) {
        if (this.readableBytes < length) {
            throw new IndexOutOfBoundsException();
        }
        if (!this.segments.isEmpty() && this.segments.peek().size() == 0) {
            this.segments.remove().close();
        }
        int remaining = length;
        while (remaining > 0 && !this.segments.isEmpty()) {
            Segment peek = this.segments.peek();
            int min = Math.min(remaining, peek.size());
            try {
                // read may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                chunkReader.value = chunkReader.read(peek, min);
            } catch (IOException e) {
                chunkReader.error = e;
            }
            if (chunkReader.error != null) {
                return;
            }
            remaining -= min;
            this.readableBytes -= min;
            if (this.segments.peek().size() == 0) {
                this.segments.remove().close();
            }
        }
        if (remaining > 0) {
            throw new AssertionError("Failed executing read operation");
        }
    }
}
