/*
 * Rebuilds variable-length sections from payload chunks and passes each complete section to the
 * output. A three-byte header is gathered first, giving the section length and whether a trailing
 * check value follows. The body then fills a growable buffer until that length is reached. A reset
 * flag skips input until a chunk marked as a unit start arrives, whose leading pointer byte
 * locates the next section. Sections that fail the check are dropped and set the reset flag.
 */
package app.lens;

import com.belrorix.camerakit.internal.b_2;

public final class MetadataSampleReader implements StreamCallback {
    /**
     * Bytes of the current section gathered so far, header included; zero means a new header is
     * expected.
     */
    public int bytesRead;
    public final BufferReader buffer;
    public final ResultCallback5 output;
    public boolean pendingReset;
    /**
     * Full section length including the three header bytes.
     */
    public int size;
    public boolean crcEnabled;

    public MetadataSampleReader(ResultCallback5 trackOutput) {
        this.output = trackOutput;
        this.buffer = new BufferReader(32);
    }

    @Override
    public void onRequest(n57 mediaClock, lz extractor, IdGenerator dispatcher) {
        this.output.onError(mediaClock, extractor, dispatcher);
        pendingReset = true;
    }

    @Override
    public void reset() {
        pendingReset = true;
    }

    @Override
    public void onWrite(BufferReader data, int update) {
        // Bit 0 marks a chunk that starts a new unit and begins with a one-byte pointer.
        boolean textQueued = (update & 1) != 0;
        int newSecondDataAEnd = -1;
        if (textQueued) {
            int projectionId = data.w();
            // Example: position 1 after the pointer byte and pointer value 5 give 6, where a new
            // section begins.
            newSecondDataAEnd = data.b + projectionId;
        }
        if (pendingReset) {
            // Without a unit start there is no known boundary, so the whole chunk is dropped.
            if (!textQueued) {
                return;
            }
            pendingReset = false;
            data.o(newSecondDataAEnd);
            bytesRead = 0;
        }
        while (data.a() > 0) {
            if (bytesRead < 3) {
                if (bytesRead == 0) {
                    int firstByte = data.w();
                    // Steps back one byte so the header copy below still includes this byte.
                    data.o(data.b - 1);
                    // A 255 byte where a header should begin ends parsing of this chunk until the
                    // next unit start.
                    if (firstByte == 255) {
                        pendingReset = true;
                        return;
                    }
                }
                // Header bytes may span chunks, so only what is available, up to three, is copied.
                int bytesToRead = Math.min(data.a(), 3 - bytesRead);
                data.g(buffer.a, bytesRead, bytesToRead);
                bytesRead += bytesToRead;
                if (bytesRead == 3) {
                    buffer.k(3);
                    buffer.q(1);
                    int firstByte = buffer.w();
                    int secondByte = buffer.w();
                    crcEnabled = (firstByte & 128) != 0;
                    // Example: bytes 0xB0 then 0x11 give crcEnabled true and size (0 << 8 | 17) +
                    // 3 = 20; the largest possible size is 4095 + 3 = 4098.
                    size = (((firstByte & 15) << 8) | secondByte) + 3;
                    BufferReader buffer = this.buffer;
                    byte[] oldData = buffer.a;
                    if (oldData.length < size) {
                        // Doubles when possible, capped at the 4098 maximum: length 32 with size
                        // 100 gives 100, and with size 40 gives 64.
                        buffer.k(Math.min(4098, Math.max(size, oldData.length * 2)));
                        // Copies the three header bytes into the resized array, since they belong
                        // to the section data.
                        System.arraycopy(oldData, 0, this.buffer.a, 0, 3);
                    }
                }
            } else {
                // Body bytes may also arrive across several chunks.
                int bytesToRead = Math.min(data.a(), size - bytesRead);
                data.g(buffer.a, bytesRead, bytesToRead);
                bytesRead += bytesToRead;
                if (bytesRead == size) {
                    if (crcEnabled) {
                        byte[] sectionData = buffer.a;
                        int ignored = b_2.a;
                        // Table-driven MSB-first CRC over the whole section; an intact section leaves zero.
                        int crc = -1;
                        for (int i = 0; i < size; i++) {
                            crc = b_2.j[(crc >>> 24 ^ sectionData[i] & 0xff) & 0xff] ^ crc << 8;
                        }
                        // A non-zero remainder drops the section and waits for the next unit
                        // start.
                        if (crc != 0) {
                            pendingReset = true;
                            return;
                        }
                        // Limits the buffer so the trailing four check bytes are not passed on.
                        buffer.k(size - 4);
                    } else {
                        buffer.k(size);
                    }
                    output.onResult(buffer);
                    // Ready for the next header, which may follow in the same chunk.
                    bytesRead = 0;
                }
            }
        }
    }
}
