/*
 * Extracts elementary streams from an MPEG program stream. tryReadHeader sniffs the pack header,
 * and each readSample call does one step: it returns 0 to be called again, 1 after setting
 * seekPosition.position to ask for a move, or -1 at end of input. With a known input length, the
 * first calls visit the tail and then the head of the file to find the last and first pack
 * timestamps and derive a duration; only then is the seek map sent. Later calls walk pack headers,
 * system headers and PES packets, creating readers per stream id until a search limit ends track
 * discovery.
 */
package app.lens;

import android.util.SparseArray;

import java.io.IOException;

public final class ProgramStreamExtractor implements MediaExtractor2 {
    /**
     * Bytes from the start after which discovery ends while audio and video have not both been
     * seen.
     */
    private static final long MAX_SEARCH_LENGTH = 1048576;
    /**
     * Bytes past the latest newly found stream after which discovery ends once both audio and
     * video exist.
     */
    private static final long MAX_SEARCH_LENGTH_AFTER_AUDIO_AND_VIDEO_FOUND = 8192;
    /**
     * Size of the window read at the tail and at the head of the file when looking for pack
     * timestamps.
     */
    private static final long MAX_SEARCH_LENGTH_FOR_SCR_SEARCH = 20000;
    private static final int MPEG_PROGRAM_END_CODE = 441;
    private static final int PACK_START_CODE = 442;
    /**
     * Keeps the top three bytes of a start code, used to test for the 0, 0, 1 prefix.
     */
    private static final int PACK_START_CODE_MASK = -256;
    private static final int PRIVATE_STREAM_1 = 189;
    private static final int SYSTEM_HEADER_START_CODE = 443;
    /**
     * Video ids match when id & VIDEO_STREAM_MASK equals VIDEO_STREAM, that is 224 to 239.
     */
    private static final int VIDEO_STREAM_MASK = 240;
    private static final int VIDEO_STREAM = 224;
    /**
     * Audio ids match when id & AUDIO_STREAM_MASK equals AUDIO_STREAM, that is 192 to 223.
     */
    private static final int AUDIO_STREAM = 192;
    private static final int AUDIO_STREAM_MASK = 224;
    /**
     * Scratch buffer for start codes and whole PES packets; its limit is widened back to full
     * capacity after each packet.
     */
    public final BufferReader packetBuffer;
    public final TimestampReader psReader;
    public final MediaClock timestampAdjuster;
    /**
     * Readers keyed by stream id; an id gets an entry only for private stream 1, audio or video,
     * and only before pendingEnd is set.
     */
    public final SparseArray<StreamBufferState> payloadReaders;
    /**
     * Input position when the latest reader was created, the base for the short search limit.
     */
    public long firstPesPosition;
    public boolean hasAudio;
    public boolean hasVideo;
    /**
     * Once set, no new readers are made and endTracks has already been called.
     */
    public boolean pendingEnd;
    /**
     * Created only when a duration was found; null means no timestamp seeking.
     */
    public ByteReader seeker;
    /**
     * Makes sure the seek map is sent to the output once.
     */
    public boolean seekMapSent;
    public ExtractorOutput output;

    public ProgramStreamExtractor(MediaClock mediaClock) {
        this.timestampAdjuster = mediaClock;
        this.packetBuffer = new BufferReader(4096);
        this.payloadReaders = new SparseArray<>();
        this.psReader = new TimestampReader();
    }

    // Accepts a pack header with valid marker bits followed by a start code prefix
    @Override
    public boolean tryReadHeader(ExtractorInput input) throws IOException, InterruptedException {
        byte[] scratch = new byte[14];
        BufferingInputReader bufferingInputReader = (BufferingInputReader) input;
        bufferingInputReader.peekFully(scratch, 0, 14, false);
        // Bytes 0 to 3, read big-endian, must equal PACK_START_CODE.
        if (442 != ((scratch[0] & 0xFF) << 24 | (scratch[1] & 0xFF) << 16 | (scratch[2] & 0xFF) << 8 | (scratch[3] & 0xFF))) {
            return false;
        }
        // Fixed bits in bytes 4, 6, 8, 9 and 12 are checked under their masks; byte 4 must give 68
        // under mask 0xC4.
        if ((scratch[4] & 0xC4) != 68 || (scratch[6] & 0x04) != 4 || (scratch[8] & 0x04) != 4 || (scratch[9] & 0x01) != 1 || (scratch[12] & 0x03) != 3) {
            return false;
        }
        // The low three bits of byte 13 count stuffing bytes, which are skipped in the peek
        // position.
        bufferingInputReader.advanceBuffered(scratch[13] & 0x07, false);
        bufferingInputReader.peekFully(scratch, 0, 3, false);
        // The next three bytes must be 0, 0, 1, the prefix of the following start code.
        return 1 == ((scratch[0] & 0xFF) << 16 | (scratch[1] & 0xFF) << 8 | (scratch[2] & 0xFF));
    }

    @Override
    public void setOutput(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void release() {
    }

    @Override
    public void seek(long position, long timeUs) {
        // The clock base is reset when no offset is known yet, or when a nonzero base differs from
        // the new time; lastPts is cleared to the unset sentinel used throughout this class.
        if (this.timestampAdjuster.getOffset() == -9223372036854775807L || (this.timestampAdjuster.baseTime != 0 && this.timestampAdjuster.baseTime != timeUs)) {
            this.timestampAdjuster.lastPts = -9223372036854775807L;
            this.timestampAdjuster.setBaseTime(timeUs);
        }
        TimestampSeeker seeker = this.seeker;
        if (seeker != null) {
            seeker.setSeekTarget(timeUs);
        }
        // Every reader clears finished, so its one-time first-timestamp step runs again, and
        // resets its payload reader to drop partial data.
        for (int i = 0; i < this.payloadReaders.size(); ++i) {
            StreamBufferState reader = this.payloadReaders.valueAt(i);
            reader.finished = false;
            reader.source.reset();
        }
    }

    @Override
    public int readSample(ExtractorInput input, SeekPosition seekPosition) throws IOException, InterruptedException {
        // A length of -1 means unknown and skips the duration search entirely.
        long input1Length = ((BufferingInputReader) input).streamLength;
        if (input1Length != -1) {
            TimestampReader psDurationReader = this.psReader;
            // The duration search runs in steps on psReader: seekPending marks the tail scan done,
            // sampleRead the head scan, and headerParsed ends the search.
            if (!psDurationReader.headerParsed) {
                if (!psDurationReader.seekPending) {
                    // Search the end of the stream for the last pack timestamp
                    int inputLength = (int) Math.min(MAX_SEARCH_LENGTH_FOR_SCR_SEARCH, input1Length);
                    // For a 50000-byte input the window is 20000 bytes starting at 30000; a
                    // shorter input is read whole from 0.
                    long searchStartPosition = input1Length - inputLength;
                    // Returning 1 with seekPosition set asks for a move; the next call finds the
                    // position matching and reads the window.
                    if (((BufferingInputReader) input).position != searchStartPosition) {
                        seekPosition.position = searchStartPosition;
                        return 1;
                    }
                    // peekOffset is cleared so the peek starts exactly at the window start.
                    psDurationReader.scratch.reset(inputLength);
                    ((BufferingInputReader) input).peekOffset = 0;
                    ((BufferingInputReader) input).peekFully(psDurationReader.scratch.data, 0, inputLength, false);
                    BufferReader scratch = psDurationReader.scratch;
                    int limit = scratch.position;
                    long lastScrValue = -9223372036854775807L;
                    // Scanning back from the last four-byte slot finds the latest pack start code
                    // whose timestamp parses; ones that do not parse are passed over.
                    for (int startCodePosition = scratch.limit - 4; startCodePosition >= limit; --startCodePosition) {
                        if (psDurationReader.readUint32(scratch.data, startCodePosition) == PACK_START_CODE) {
                            scratch.setPosition(startCodePosition + 4);
                            long scrValue = TimestampReader.readScrTimestamp(scratch);
                            if (scrValue != -9223372036854775807L) {
                                lastScrValue = scrValue;
                                break;
                            }
                        }
                    }
                    // Stays unset when no pack in the window parses, which skips the head scan and
                    // goes straight to readHeader.
                    psDurationReader.lastTimestampUs = lastScrValue;
                    psDurationReader.seekPending = true;
                    return 0;
                }
                if (psDurationReader.lastTimestampUs != -9223372036854775807L) {
                    if (!psDurationReader.sampleRead) {
                        // Search the start of the stream for the first pack timestamp
                        int inputLength = (int) Math.min(MAX_SEARCH_LENGTH_FOR_SCR_SEARCH, input1Length);
                        // The head window always starts at position 0.
                        long searchStartPosition = 0;
                        if (((BufferingInputReader) input).position != searchStartPosition) {
                            seekPosition.position = searchStartPosition;
                            return 1;
                        }
                        psDurationReader.scratch.reset(inputLength);
                        ((BufferingInputReader) input).peekOffset = 0;
                        ((BufferingInputReader) input).peekFully(psDurationReader.scratch.data, 0, inputLength, false);
                        BufferReader scratch = psDurationReader.scratch;
                        int limit = scratch.position;
                        int endCodePosition = scratch.limit;
                        long lastScrValue = -9223372036854775807L;
                        // Stopping three short of the limit keeps the four-byte read inside the
                        // data.
                        for (int startCodePosition = limit; startCodePosition < endCodePosition - 3; ++startCodePosition) {
                            if (psDurationReader.readUint32(scratch.data, startCodePosition) == PACK_START_CODE) {
                                scratch.setPosition(startCodePosition + 4);
                                long ptsTimestamp = TimestampReader.readScrTimestamp(scratch);
                                if (ptsTimestamp != -9223372036854775807L) {
                                    lastScrValue = ptsTimestamp;
                                    break;
                                }
                            }
                        }
                        psDurationReader.firstTimestampUs = lastScrValue;
                        psDurationReader.sampleRead = true;
                        return 0;
                    }
                    if (psDurationReader.firstTimestampUs != -9223372036854775807L) {
                        // Both ends found: the duration is the difference of the two timestamps
                        // after each goes through the clock's adjustTimestamp.
                        long firstPtsUs = psDurationReader.clock.adjustTimestamp(psDurationReader.firstTimestampUs);
                        long lastPtsUs = psDurationReader.clock.adjustTimestamp(psDurationReader.lastTimestampUs);
                        psDurationReader.durationUs = lastPtsUs - firstPtsUs;
                        psDurationReader.readHeader(input);
                        return 0;
                    }
                }
                // Reached when either end timestamp is missing; durationUs is not set here.
                psDurationReader.readHeader(input);
                return 0;
            }
        }
        if (!this.seekMapSent) {
            this.seekMapSent = true;
            TimestampReader psDurationReader = this.psReader;
            // With durationUs still unset, the output gets a FixedSeekMap with that unset
            // duration, and no seeker exists.
            if (psDurationReader.durationUs != -9223372036854775807L) {
                // ByteReader maps times to byte offsets over the whole input length, using the
                // psReader clock.
                ByteReader byteReader = new ByteReader(psDurationReader.clock, psDurationReader.durationUs, input1Length);
                this.seeker = byteReader;
                ((MediaOutput) this.output).setSeekMap(byteReader.seekMap);
            } else {
                ((MediaOutput) this.output).setSeekMap(new FixedSeekMap(psDurationReader.durationUs, 0L));
            }
        }
        TimestampSeeker activeSeeker = this.seeker;
        // While a timestamp seek is in progress, the seeker drives the input and no packets are
        // parsed.
        if (activeSeeker != null && activeSeeker.isSeeking()) {
            return this.seeker.handlePendingSeek(input, seekPosition);
        }
        ((BufferingInputReader) input).peekOffset = 0;
        // Fewer than four bytes left, or end of input while peeking the start code, ends
        // extraction.
        long input1RemainingLength = input1Length != -1 ? input1Length - ((BufferingInputReader) input).getPosition() : -1;
        if ((input1RemainingLength != -1 && input1RemainingLength < 4) || !((BufferingInputReader) input).peekFully(this.packetBuffer.data, 0, 4, true)) {
            return -1;
        }
        // The start code comes from peeked bytes and the input has not advanced, so each branch
        // skips or reads the whole unit itself.
        this.packetBuffer.setPosition(0);
        int startCode = this.packetBuffer.readInt();
        if (startCode == MPEG_PROGRAM_END_CODE) {
            return -1;
        }
        if (startCode == PACK_START_CODE) {
            ((BufferingInputReader) input).peekFully(this.packetBuffer.data, 0, 10, false);
            // This peek continues after the four start code bytes, so data[9] is header byte 13;
            // its low three bits count stuffing, e.g. 2 stuffing bytes skip 16 in all.
            this.packetBuffer.setPosition(9);
            ((BufferingInputReader) input).skipFully((this.packetBuffer.readUnsignedByte() & 0x07) + 14);
            return 0;
        } else if (startCode == SYSTEM_HEADER_START_CODE) {
            ((BufferingInputReader) input).peekFully(this.packetBuffer.data, 0, 2, false);
            // data[0..1] are header bytes 4 and 5, the length; adding 6 also covers the start code
            // and length fields.
            this.packetBuffer.setPosition(0);
            ((BufferingInputReader) input).skipFully(this.packetBuffer.readUnsignedShort() + 6);
            return 0;
        } else if ((startCode & PACK_START_CODE_MASK) >> 8 != 1) {
            ((BufferingInputReader) input).skipFully(1);
            // Without the 0, 0, 1 prefix, one byte is skipped to look for sync again; e.g.
            // 0x000001E0 passes the prefix test and 0x000102E0 does not.
            return 0;
        } else {
            int streamId = startCode & 0xFF;
            // The stream id is the low byte; once pendingEnd is set, ids without a reader are only
            // skipped.
            StreamBufferState pesReader = this.payloadReaders.get(streamId);
            if (!this.pendingEnd) {
                if (pesReader == null) {
                    EventSink3 elementaryStreamReader = null;
                    // Each new reader records its media kind and moves firstPesPosition to the
                    // current position.
                    if (streamId == PRIVATE_STREAM_1) {
                        elementaryStreamReader = new PrivateStreamReader(null);
                        this.hasAudio = true;
                        this.firstPesPosition = ((BufferingInputReader) input).position;
                    } else if ((streamId & AUDIO_STREAM_MASK) == AUDIO_STREAM) {
                        elementaryStreamReader = new Mp3FrameReader(null);
                        this.hasAudio = true;
                        this.firstPesPosition = ((BufferingInputReader) input).position;
                    } else if ((streamId & VIDEO_STREAM_MASK) == VIDEO_STREAM) {
                        elementaryStreamReader = new VideoStreamReader(null);
                        this.hasVideo = true;
                        this.firstPesPosition = ((BufferingInputReader) input).position;
                    }
                    // Ids outside the three groups get no reader, and their packets are skipped
                    // below.
                    if (elementaryStreamReader != null) {
                        elementaryStreamReader.onRegister(this.output, new IdGenerator(Integer.MIN_VALUE, streamId, 256));
                        pesReader = new StreamBufferState(elementaryStreamReader, this.timestampAdjuster);
                        this.payloadReaders.put(streamId, pesReader);
                    }
                }
                // Example: with audio and video found and the latest new stream at 5000, discovery
                // ends once the position passes 13192; before both exist, the limit is 1048576
                // bytes from the start.
                if ((this.hasAudio && this.hasVideo) ? (((BufferingInputReader) input).position > this.firstPesPosition + MAX_SEARCH_LENGTH_AFTER_AUDIO_AND_VIDEO_FOUND) : (((BufferingInputReader) input).position > MAX_SEARCH_LENGTH)) {
                    this.pendingEnd = true;
                    ((MediaOutput) this.output).endTracks();
                }
            }
            ((BufferingInputReader) input).peekFully(this.packetBuffer.data, 0, 2, false);
            this.packetBuffer.setPosition(0);
            // Packet length is the two-byte field after the start code plus 6 for the start code
            // and the length field.
            int pesLength = this.packetBuffer.readUnsignedShort() + 6;
            if (pesReader == null) {
                ((BufferingInputReader) input).skipFully(pesLength);
            } else {
                // The whole packet is read into packetBuffer; the 3 bytes at offset 6 hold the two
                // flag bits and the header data length.
                this.packetBuffer.reset(pesLength);
                ((BufferingInputReader) input).readFully(this.packetBuffer.data, 0, pesLength, false);
                this.packetBuffer.setPosition(6);
                BufferReader packetBuffer = this.packetBuffer;
                packetBuffer.readBytes(pesReader.buffer.data, 0, 3);
                pesReader.buffer.setPosition(0);
                pesReader.buffer.skipBits(8);
                // The first flag bit is kept in eof and the second in started; they gate the two
                // 33-bit timestamps parsed below.
                pesReader.eof = pesReader.buffer.readBit();
                pesReader.started = pesReader.buffer.readBit();
                pesReader.buffer.skipBits(6);
                int headerDataLength = pesReader.buffer.readBits(8);
                // Copies the optional header bytes into the reader's bit buffer, leaving
                // packetBuffer at the payload start.
                packetBuffer.readBytes(pesReader.buffer.data, 0, headerDataLength);
                pesReader.buffer.setPosition(0);
                pesReader.bytesRead = 0;
                if (pesReader.eof) {
                    pesReader.buffer.skipBits(4);
                    // A 33-bit timestamp is built from 3, 15 and 15 bits with marker bits between;
                    // e.g. top bits of 1 give 1 << 30 = 1073741824.
                    long pts = (long) pesReader.buffer.readBits(3) << 30;
                    pesReader.buffer.skipBits(1);
                    pts |= (long) pesReader.buffer.readBits(15) << 15;
                    pesReader.buffer.skipBits(1);
                    pts |= (long) pesReader.buffer.readBits(15);
                    pesReader.buffer.skipBits(1);
                    // The second timestamp reaches adjustTimestamp once per stream, until seek
                    // clears finished, and before the first timestamp of the same packet.
                    if (!pesReader.finished && pesReader.started) {
                        pesReader.buffer.skipBits(4);
                        long firstPts = (long) pesReader.buffer.readBits(3) << 30;
                        pesReader.buffer.skipBits(1);
                        firstPts |= (long) pesReader.buffer.readBits(15) << 15;
                        pesReader.buffer.skipBits(1);
                        firstPts |= (long) pesReader.buffer.readBits(15);
                        pesReader.buffer.skipBits(1);
                        pesReader.sink.adjustTimestamp(firstPts);
                        pesReader.finished = true;
                    }
                    // bytesRead holds the adjusted timestamp passed to startPacket; it stays 0
                    // when the first flag is clear.
                    pesReader.bytesRead = pesReader.sink.adjustTimestamp(pts);
                }
                pesReader.source.startPacket(pesReader.bytesRead, 4);
                pesReader.source.consume(packetBuffer);
                pesReader.source.finishPacket();
                BufferReader packetBuffer2 = this.packetBuffer;
                // reset(pesLength) narrowed the limit, so it is widened back for the next start
                // code peek.
                packetBuffer2.setLimit(packetBuffer2.data.length);
            }
            return 0;
        }
    }
}
