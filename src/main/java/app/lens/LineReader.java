/*
 * Reads lines from an InputStream through a reusable byte buffer. fill replaces the buffer
 * contents and resets both positions. readLine scans the buffered bytes for a line feed and, if
 * the line runs past them, collects it across refills in a CharsetAwareByteStream. Both readLine
 * and close lock on the source stream, so they do not interleave across threads. A null buffer
 * marks the reader as closed.
 */
package app.lens;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    private static final int DEFAULT_SIZE = 80;

    /** Reference to the underlying stream, also used as the lock */
    public final InputStream source;
    public final Charset charset;

    /** Read buffer, or null once closed */
    public byte[] buffer;

    /** Index in the buffer at which to start reading from next time */
    public int readPosition;

    /** Index in the buffer after the last valid byte, or -1 while refilling */
    public int writePosition;

    public LineReader(InputStream source, int capacity, Charset charset) {
        // throw null raises a NullPointerException when either argument is missing.
        if (source == null || charset == null) {
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only TextEncodings.LINE_CHARSET is accepted; any other charset is refused at
        // construction.
        if (!charset.equals(TextEncodings.LINE_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.source = source;
        this.charset = charset;

        this.buffer = new byte[capacity];
    }

    public final void fill() throws IOException {
        // Reads up to a full buffer, overwriting whatever was there. Reaching end of stream throws
        // EOFException rather than returning a short line.
        int n = source.read(buffer, 0, buffer.length);
        if (n == -1) {
            throw new EOFException();
        }

        readPosition = 0;
        writePosition = n;
    }

    @Override
    public void close() throws IOException {
        // Checking buffer under the lock makes a second close do nothing, so the source is closed
        // once.
        synchronized (source) {
            if (buffer != null) {
                buffer = null;
                source.close();
            }
        }
    }

    /**
     * Reads a line.  A line is considered to be terminated by a line feed ("\n") or a carriage return
     * followed immediately by a linefeed ("\r\n").
     *
     * @return A String containing the contents of the line, not including any line-termination
     *         characters
     *
     * @throws IOException If an I/O error occurs, the reader is closed or the stream ends
     */
    public String readLine() throws IOException {
        synchronized (source) {

            // Make sure we are not closed
            if (buffer == null)
                throw new IOException("LineReader is closed");

            // Read more if buffer is empty
            if (readPosition >= writePosition) {
                // Refill only when every buffered byte has been consumed.
                fill();
            }

            // Look for a line feed in the buffered bytes; a preceding \r is dropped
            for (int i = readPosition; i != writePosition; i++) {
                byte c = buffer[i];
                if (c == '\n') {
                    int startPosition = readPosition;
                    // A carriage return just before the line feed is left out when it lies inside
                    // the unread range. For buffer "ab\r\ncd" at readPosition 0, the feed is at 3,
                    // endPosition is 2, the result is "ab" and readPosition becomes 4.
                    int endPosition =
                        i != readPosition && buffer[i - 1] == '\r' ? i - 1 : i;
                    String result = new String(buffer, startPosition, endPosition - startPosition, charset.name());
                    readPosition = i + 1;
                    return result;
                }
            }

            // The line goes past the buffered bytes, collect it across refills
            CharsetAwareByteStream b = new CharsetAwareByteStream(this, writePosition - readPosition + DEFAULT_SIZE);
            // The unread tail goes into b before each refill, because fill overwrites the buffer
            // from index 0.
            do {
                b.write(buffer, readPosition, writePosition - readPosition);

                // Marks the buffer as empty while refilling. If fill throws, the next readLine
                // sees readPosition >= writePosition and tries to fill again.
                writePosition = -1;
                fill();

                for (int i = readPosition; i != writePosition; i++) {
                    byte c = buffer[i];
                    if (c == '\n') {
                        int startPosition = readPosition;
                        // A line feed at the very start of the refilled buffer adds nothing more,
                        // and the line is just the bytes already collected.
                        if (i != readPosition) {
                            int endPosition = i;
                            b.write(buffer, startPosition, endPosition - startPosition);
                        }
                        readPosition = i + 1;
                        return b.toString();
                    }
                }
                // Keep filling
            } while (true);
        }
    }
}
