/*
 * Inflates DEFLATE data from a buffered ByteSource into a sink, one segment at a time. Each read
 * pass hands the source's head segment to the Inflater, inflates into the sink's writable tail,
 * and returns on the first bytes produced. bytesInInflater records how many source bytes the
 * inflater was given. releaseConsumedBytes uses it to skip exactly the bytes the inflater has
 * used, so the source buffer and the inflater stay in step. Closing ends the inflater and closes
 * the source.
 */
package app.lens;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * A source that decompresses DEFLATE data read from another source.
 *
 * This class is backed by {@code java.util.zip.Inflater} and performs all of the necessary data
 * management to wrap that class with a source.
 */
public final class InflaterSource implements SourceStream {
    public final ByteSource source;
    public final Inflater inflater;

    // Number of source bytes currently handed to the inflater as input.
    public int bytesInInflater;
    public boolean closed;

    public InflaterSource(ByteSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public long read(DefaultOptions2 sink, long byteCount) {
        try {
            if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            if (closed) throw new IllegalStateException("closed");
            if (byteCount == 0) return 0;

            while (true) {
                boolean sourceExhausted = false;

                // Prepare the inflater with compressed data if there isn't any already.
                if (inflater.needsInput()) {
                    // Before new input is assigned, the bytes consumed from the previous segment
                    // must be removed from the source.
                    releaseConsumedBytes();

                    // After release the inflater must hold no leftover input; otherwise the next
                    // setInput would discard it.
                    if (inflater.getRemaining() != 0) throw new IllegalStateException("?");

                    // If there are compressed bytes in the source, assign them to the inflater.
                    if (source.exhausted()) {
                        sourceExhausted = true;

                    } else {
                        // Only the head segment is handed over, with its current pos-to-limit
                        // range and without removing it from the source.
                        ByteSegment head = source.buffer().head;
                        bytesInInflater = head.limit - head.pos;
                        inflater.setInput(head.data, head.pos, bytesInInflater);
                    }
                }

                // Decompress the inflater's compressed data into the sink.
                try {
                    ByteSegment tail = sink.writableSegment(1);
                    // The read is capped both by byteCount and by the room left in the tail
                    // segment up to 8192 bytes. For byteCount 100000 and tail.limit 8000, toRead
                    // is 192.
                    int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
                    int bytesInflated = inflater.inflate(tail.data, tail.limit, toRead);
                    // Bytes are appended in place by raising the tail's limit and the sink's size.
                    if (bytesInflated > 0) {
                        tail.limit += bytesInflated;
                        sink.size += bytesInflated;
                        return bytesInflated;
                    }

                    // Stream end, or a need for a preset dictionary, is reported as -1 after the
                    // consumed input has been released.
                    if (inflater.finished() || inflater.needsDictionary()) {
                        releaseConsumedBytes();
                        // An untouched tail segment is unlinked and returned to the pool so the
                        // sink holds no empty segment.
                        if (tail.pos == tail.limit) {
                            // We allocated a tail segment, but didn't end up needing it. Recycle!
                            sink.head = tail.pop();
                            SegmentPool.recycle(tail);
                        }
                        return -1;
                    }

                    // No output with no input left means the compressed stream was cut short.
                    // Otherwise the loop goes round and feeds more input.
                    if (sourceExhausted) {
                        throw new EOFException("source exhausted prematurely");
                    }

                } catch (DataFormatException e) {
                    throw new IOException(e);
                }
            }
        } catch (Throwable ex) {
            // Any failure, checked or not, leaves read unchanged through rethrow.
            throw rethrow(ex);
        }
    }

    @Override public Timeout timeout() {
        return source.timeout();
    }

    @Override public void close() {
        // The closed flag makes repeated close calls do nothing.
        if (closed) return;
        inflater.end();
        closed = true;
        source.close();
    }

    /**
     * When the inflater has processed compressed data, remove it from the buffer.
     */
    public final void releaseConsumedBytes() {
        // The inflater's remaining count tells how much of its input is still unread. With 500
        // bytes given and 120 remaining, 380 are skipped from the source and bytesInInflater
        // becomes 120.
        if (bytesInInflater == 0) return;
        int toRelease = bytesInInflater - inflater.getRemaining();
        bytesInInflater -= toRelease;
        source.skip(toRelease);
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is even
        // when it is a checked exception.
        throw (T) thrown;
    }
}
