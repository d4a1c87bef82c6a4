/*
 * Reads the payload of an HTTP/2 header block that spans CONTINUATION frames and presents the
 * frame bodies as one continuous stream. The fields left, padding, flags and streamId carry frame
 * state between read calls. streamId must already hold the block's stream id, because every new
 * frame is checked against it. When a frame is used up, read parses the next 9-byte frame header
 * and then returns data from it.
 */
package app.lens;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ContinuationSource implements SourceStream {
    /**
     * Payload bytes of the current frame not yet returned to the caller.
     */
    public int left;
    public int length;
    public short padding;
    public byte flags;
    public int streamId;
    public final ByteSource source;

    public ContinuationSource(ByteSource byteSource) {
        this.source = byteSource;
    }

    @Override
    public long read(DefaultOptions2 bufferWriter, long byteCount) {
        while (true) {
            int remaining = this.left;
            if (remaining == 0) {
                // Current frame is used up: read the next continuation frame header.
                this.source.skip(this.padding);
                this.padding = 0;
                // Flag 0x4 (END_HEADERS in HTTP/2) on the frame just finished means no
                // continuation follows, so the stream ends here.
                if ((this.flags & 4) != 0) {
                    return -1;
                }
                // Captured before the header read overwrites streamId, so the new frame can be
                // compared with it.
                int previousStreamId = this.streamId;
                // Header layout: 24-bit length, 8-bit type, 8-bit flags, then a 32-bit word
                // holding the stream id.
                int readMedium = FrameUtil.readMedium(this.source);
                this.length = readMedium;
                // A zero-length frame leaves left at 0, so the loop reads yet another header
                // before returning anything.
                this.left = readMedium;
                byte type = (byte) (this.source.readByte() & 255);
                this.flags = (byte) (this.source.readByte() & 255);
                Logger logger = FrameUtil.LOGGER;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(FrameMessages.frameLog(true, this.streamId, this.length, type, this.flags));
                }
                // The mask clears the reserved high bit, leaving the 31-bit stream id.
                int readInt = this.source.readInt() & Integer.MAX_VALUE;
                this.streamId = readInt;
                if (type != 9) {
                    FrameMessages.frameError("%s != TYPE_CONTINUATION", type);
                    throw null;
                } else if (readInt != previousStreamId) {
                    FrameMessages.frameError("TYPE_CONTINUATION streamId changed");
                    throw null;
                }
            } else {
                // Reads no further than the end of this frame, so bytes of the next header are
                // never returned as data; for example, left=10 and byteCount=100 reads at most 10.
                long bytesRead = this.source.read(bufferWriter, Math.min(byteCount, remaining));
                if (bytesRead == -1) {
                    return -1;
                }
                this.left = (int) (this.left - bytesRead);
                return bytesRead;
            }
        }
    }

    @Override
    public TimeoutPolicy timeout() {
        return this.source.timeout();
    }

    @Override
    public void close() {
    }
}
