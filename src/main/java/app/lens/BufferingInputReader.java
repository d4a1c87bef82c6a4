/*
 * Reads a DataSource through a growable peek buffer, so callers can look ahead and later consume
 * the same bytes. Peeks append at peekOffset. read, readFully and skipFully first drain buffered
 * bytes from index 0, compacting through trimBuffer, and only then pull from the source. position
 * counts consumed bytes, while getPosition adds the peek offset. Every source read goes through
 * readFromSource, which checks for interruption and turns an end after partial data into
 * EOFException.
 */
package app.lens;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class BufferingInputReader implements SampleSource {
    /**
     * Starting size of the peek buffer, and the fixed headroom ensureCapacity adds.
     */
    private static final int BUFFER_LENGTH = 65536;
    private static final int PEEK_MIN_FREE_SPACE_AFTER_RESIZE = 65536;
    /**
     * trimBuffer shrinks the buffer once free space would exceed this; ensureCapacity caps
     * doubling at the required length plus this.
     */
    private static final int PEEK_MAX_FREE_SPACE = 524288;
    private static final int SKIP_BUFFER_LENGTH = 4096;

    public final DataSource dataSource;
    public final byte[] scratch;

    public long position;
    /**
     * Holds bufferedLength bytes starting at index 0, of which the first peekOffset have been
     * peeked.
     */
    public byte[] buffer;
    public int peekOffset;
    public int bufferedLength;
    public final long streamLength;

    public BufferingInputReader(DataSource dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.streamLength = length;
        buffer = new byte[BUFFER_LENGTH];
        scratch = new byte[SKIP_BUFFER_LENGTH];
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException, InterruptedException {
        int bytesRead = 0;
        // Buffered bytes are served alone, so one call returns at most bufferedLength bytes and
        // does not touch the source.
        if (bufferedLength != 0) {
            int min = Math.min(bufferedLength, length);
            System.arraycopy(buffer, 0, target, offset, min);
            bytesRead = min;
            trimBuffer(bytesRead);
        }
        if (bytesRead == 0) {
            bytesRead = readFromSource(
                target,
                offset,
                length,
                0,
                true
            );
        }
        advancePosition(bytesRead);
        return bytesRead;
    }

    @Override
    public boolean readFully(
        byte[] target,
        int offset,
        int length,
        boolean allowEndOfInput
    ) throws IOException, InterruptedException {
        int bytesRead = 0;
        if (bufferedLength != 0) {
            bytesRead = Math.min(bufferedLength, length);
            System.arraycopy(buffer, 0, target, offset, bytesRead);
            trimBuffer(bytesRead);
        }
        // Loops because a source read may be short; readFromSource throws EOFException if the end
        // comes after some bytes were written, and returns -1 only when none were.
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromSource(
                target,
                offset,
                length,
                bytesRead,
                allowEndOfInput
            );
        }
        advancePosition(bytesRead);
        return bytesRead != -1;
    }

    // Reads into the scratch buffer; the negative offset makes every chunk start at index 0.
    @Override
    public void skipFully(int length) throws IOException, InterruptedException {
        // Buffered bytes are dropped first; the loop then discards the rest from the source,
        // throwing EOFException at end of input since allowEndOfInput is false.
        int bytesRead = Math.min(bufferedLength, length);
        trimBuffer(bytesRead);
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromSource(
                scratch,
                -bytesRead,
                Math.min(length, bytesRead + scratch.length),
                bytesRead,
                false
            );
        }
        advancePosition(bytesRead);
    }

    public final int readFromSource(
        byte[] target,
        int targetOffset,
        int length,
        int written,
        boolean allowEndOfInput
    ) throws IOException, InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        // Writes after the bytes already counted in written and asks only for the remainder; the
        // result is the new running total.
        int bytesRead = dataSource.read(target, targetOffset + written, length - written);
        if (bytesRead == -1) {
            if (written == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return written + bytesRead;
    }

    public final void trimBuffer(int bytesConsumed) {
        bufferedLength -= bytesConsumed;
        peekOffset = 0;
        final byte[] newBuffer;
        int bufferLength = bufferedLength;
        // Example: with a 655360-byte buffer and 1000 bytes left, 1000 is below 131072, so a
        // 66536-byte array replaces it; otherwise bytes shift down in place.
        if (bufferLength < buffer.length - PEEK_MAX_FREE_SPACE) {
            newBuffer = new byte[bufferLength + PEEK_MIN_FREE_SPACE_AFTER_RESIZE];
        } else {
            newBuffer = buffer;
        }
        System.arraycopy(buffer, bytesConsumed, newBuffer, 0, bufferLength);
        buffer = newBuffer;
    }

       @Override
    public long getPosition() {
        return position + peekOffset;
    }

  public final void advancePosition(int bytesRead) {
        if (bytesRead != -1) {
            position += bytesRead;
        }
    }

       public boolean advanceBuffered(int length, boolean allowEndOfInput)
        throws IOException, InterruptedException {
        ensureCapacity(length);
        // After trimBuffer resets peekOffset to 0, bytes still buffered count toward length, so
        // peeking them again does not hit the source.
        int remainingByteCount = bufferedLength - peekOffset;
        while (remainingByteCount < length) {
            remainingByteCount = readFromSource(buffer, peekOffset, length, remainingByteCount,
                allowEndOfInput);
            // With allowEndOfInput and nothing gained yet this returns false and peekOffset stays
            // put; an end after partial data throws EOFException instead.
            if (remainingByteCount == -1) {
                return false;
            }
            bufferedLength = peekOffset + remainingByteCount;
        }
        peekOffset += length;
        return true;
    }

        @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
        throws IOException, InterruptedException {
        if (!advanceBuffered(length, allowEndOfInput)) {
            return false;
        }
        // The peeked bytes end at the advanced peekOffset, hence the copy starts length bytes
        // before it.
        System.arraycopy(buffer, peekOffset - length, target, offset, length);
        return true;
    }

    /**
     * Ensures {@link #buffer} is sufficiently large to read the given amount of data.
     */
    public final void ensureCapacity(int required) {
        int requiredLength = peekOffset + required;
        // Example: 65536-byte buffer, peekOffset 0, required 70000: max(135536, min(131072,
        // 594288)) grows it to 135536.
        if (requiredLength > buffer.length) {
            buffer = Arrays.copyOf(buffer,
                Math.max(BUFFER_LENGTH + requiredLength, Math.min(buffer.length * 2, requiredLength + PEEK_MAX_FREE_SPACE)));
        }
    }
}
