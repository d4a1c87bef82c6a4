package app.lens;

import java.io.IOException;

public abstract class StreamHelper {
    /** Copies up to {@code length} bytes, serving them from the peek buffer first; returns the count copied. */
    public static int read(ByteSource input, byte[] buffer, int offset, int length) throws IOException, InterruptedException {
        int total;
        int read;
        for (total = 0; total < length; total += read) {
            int position = offset + total;
            int remaining = length - total;
            BufferingInputReader reader = (BufferingInputReader) input;
            reader.ensureSpaceForPeek(remaining);
            int peekLength = reader.peekBufferLength;
            int peekPosition = reader.peekBufferPosition;
            int peeked = peekLength - peekPosition;
            if (peeked == 0) {
                read = reader.readFromUpstream(reader.peekBuffer, peekPosition, remaining, 0, true);
                if (read == -1) {
                    read = -1;
                } else {
                    reader.peekBufferLength += read;
                    System.arraycopy(reader.peekBuffer, reader.peekBufferPosition, buffer, position, read);
                    reader.peekBufferPosition += read;
                }
            } else {
                read = Math.min(remaining, peeked);
                System.arraycopy(reader.peekBuffer, reader.peekBufferPosition, buffer, position, read);
                reader.peekBufferPosition += read;
            }
            if (read == -1) {
                break;
            }
        }
        return total;
    }
}
