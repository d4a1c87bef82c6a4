/*
 * Searches a window of up to 20000 bytes from the reader's position for timestamped packs and
 * picks a seek result for timeUs. Each pack timestamp goes through timeMapper. The first timestamp
 * past the target ends the search, and one within 100000 µs below it is taken directly. If none
 * passes, the last timestamp is returned with the end of the last parsed pack, or NONE when there
 * was none.
 */
package app.lens;

import com.belrorix.camerakit.internal.b_2;

import java.io.IOException;

public final class PsTimestampSeeker implements Connection {
    public final MediaClock timeMapper;
    public final BufferReader buffer;

    @Override
    public PlaybackPosition openChannel(SampleSource sampleSource, long timeUs) throws IOException, InterruptedException {
        BufferingInputReader reader = (BufferingInputReader) sampleSource;
        long position = reader.position;
        // Never searches past the stream end: with 5000 bytes left, only 5000 are peeked.
        int bytesToSearch = (int) Math.min(20000L, reader.streamLength - position);
        this.buffer.resetLimit(bytesToSearch);
        reader.peekFully(this.buffer.data, 0, bytesToSearch, false);
        BufferReader buffer = this.buffer;
        int endOfLastPack = -1;
        // -9223372036854775807L is the sentinel for no timestamp, both from readScrTimestamp and
        // for lastScrTimeUs.
        long lastScrTimeUs = -9223372036854775807L;
        int lastPackInRange = -1;
        while (buffer.bytesLeft() >= 4) {
            // A four-byte 442 marks a pack start; anything else is skipped one byte at a time.
            if (ByteReader.readInt(buffer.data, buffer.position) != 442) {
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            long scr = TimestampReader.readScrTimestamp(buffer);
            if (scr != -9223372036854775807L) {
                long scrTimeUs = timeMapper.unwrap(scr);
                // With timeUs 5,000,000, a first timestamp of 5,200,000 gives ofRange(5,200,000,
                // position), and after an earlier one it seeks to lastPackInRange. A timestamp of
                // 4,950,000 lies within 100000 µs and is used directly. A timestamp of 4,800,000
                // is remembered and the scan goes on.
                if (scrTimeUs > timeUs) {
                    if (lastScrTimeUs == -9223372036854775807L) {
                        return PlaybackPosition.ofRange(scrTimeUs, position);
                    }
                    return PlaybackPosition.atPosition(position + lastPackInRange);
                } else if (100000L + scrTimeUs > timeUs) {
                    return PlaybackPosition.atPosition(position + buffer.position);
                }
                // Offsets are taken after the timestamp was read, relative to the window start at
                // position.
                lastPackInRange = buffer.position;
                lastScrTimeUs = scrTimeUs;
            }
            int limit = buffer.limit;
            // Skips the rest of the current pack; a truncated pack moves the position to the limit.
            skipPack:
            {
                truncated:
                {
                    if (buffer.bytesLeft() < 10) {
                        break truncated;
                    }
                    buffer.skipBytes(9);
                    // Only the low three bits of this byte give the stuffing length.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        break truncated;
                    }
                    buffer.skipBytes(stuffingLength);
                    if (buffer.bytesLeft() < 4) {
                        break truncated;
                    }
                    // An optional 443 block with a two-byte length follows the stuffing and is
                    // skipped whole.
                    if (ByteReader.readInt(buffer.data, buffer.position) == 443) {
                        buffer.skipBytes(4);
                        int headerLength = buffer.readUnsignedShort();
                        if (buffer.bytesLeft() < headerLength) {
                            break truncated;
                        }
                        buffer.skipBytes(headerLength);
                    }
                    while (buffer.bytesLeft() >= 4) {
                        int startCode = ByteReader.readInt(buffer.data, buffer.position);
                        // Another pack, a 441, or a value without the 00 00 01 prefix ends this
                        // pack's packets.
                        if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                            break skipPack;
                        }
                        buffer.skipBytes(4);
                        if (buffer.bytesLeft() < 2) {
                            break truncated;
                        }
                        int packetLength = buffer.readUnsignedShort();
                        // Packet lengths are clamped to the limit so a bad length cannot move past
                        // the peeked data.
                        buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                    }
                    break skipPack;
                }
                // Jumping to limit ends the outer loop, since fewer than 4 bytes then remain.
                buffer.setPosition(limit);
            }
            endOfLastPack = buffer.position;
        }
        return lastScrTimeUs != -9223372036854775807L ?
            PlaybackPosition.ofWindow(lastScrTimeUs, position + endOfLastPack) : PlaybackPosition.NONE;
    }

    public PsTimestampSeeker(MediaClock timeMapper) {
        this.timeMapper = timeMapper;
        this.buffer = new BufferReader();
    }

    public PsTimestampSeeker(MediaClock timeMapper, AbstractLensComponent abstractLensComponent) {
        this(timeMapper);
    }

    @Override
    public void close() {
        this.buffer.resetData(b_2.f);
    }
}
