/*
 * Reads the fixed header and segment table of one Ogg page by peeking through a
 * BufferingInputReader. It stores the header type, granule position, segment count, segment sizes
 * and their total in public fields. readPage clears these fields first. With quiet set, bad or
 * missing input is reported as false rather than thrown.
 */
package app.lens;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageReader2 {
    public int headerType;
    /**
     * Holds up to 255 segment sizes because the count is one unsigned byte; only the first
     * segmentCount entries are current.
     */
    public final int[] segmentSizes = new int[255];
    public int segmentCount;
    public long granulePosition;
    public int payloadSize;
    public int payloadLength;
    public final BufferReader scratch = new BufferReader(255);

    public OggPageReader2() {
    }

    public boolean readPage(SampleSource sampleSource, boolean quiet) throws IOException, InterruptedException {
        this.scratch.reset();
        // Zeroing first matters because payloadLength is summed with +=.
        reset();
        BufferingInputReader reader = (BufferingInputReader) sampleSource;
        // A streamLength of -1 skips the length check; otherwise at least 27 bytes must remain for
        // the fixed header.
        if ((reader.streamLength == -1 || reader.streamLength - reader.getPosition() >= 27) && reader.peekFully(this.scratch.data, 0, 27, true)) {
            if (this.scratch.readUnsignedInt() != 1332176723L) {
                if (!quiet) {
                    throw new com.belrorix.camerakit.internal.j0_2("expected OggS capture pattern at begin of page");
                }
                return false;
            } else if (this.scratch.readUnsignedByte() != 0) {
                if (!quiet) {
                    throw new com.belrorix.camerakit.internal.j0_2("unsupported bit stream revision");
                }
                return false;
            } else {
                this.headerType = this.scratch.readUnsignedByte();
                // Granule position: eight bytes, little-endian.
                byte[] data = this.scratch.data;
                long granule = 0L;
                for (int shift = 0; shift < 64; shift += 8) {
                    granule |= (data[this.scratch.position++] & 0xffL) << shift;
                }
                this.granulePosition = granule;
                // These three four-byte fields are read only to advance: 4+1+1+8+12 bytes brings
                // the position to index 26, the segment count and last of the 27 bytes.
                this.scratch.readLittleEndianUnsignedInt();
                this.scratch.readLittleEndianUnsignedInt();
                this.scratch.readLittleEndianUnsignedInt();
                this.segmentCount = this.scratch.readUnsignedByte();
                // payloadSize is 27 fixed bytes plus one table byte per segment; segments of 255,
                // 255 and 10 give 30 here and payloadLength 520.
                this.payloadSize = this.segmentCount + 27;
                this.scratch.reset();
                reader.peekFully(this.scratch.data, 0, this.segmentCount, false);
                for (int i = 0; i < this.segmentCount; i++) {
                    this.segmentSizes[i] = this.scratch.readUnsignedByte();
                    this.payloadLength += this.segmentSizes[i];
                }
                return true;
            }
        } else {
            if (!quiet) {
                throw new EOFException();
            }
            return false;
        }
    }

    public void reset() {
        this.headerType = 0;
        this.granulePosition = 0;
        this.segmentCount = 0;
        this.payloadSize = 0;
        this.payloadLength = 0;
    }
}
