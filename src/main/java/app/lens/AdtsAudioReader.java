/*
 * Extracts AAC payloads from a LATM stream and sends them to a TrackOutput with timestamps. Each
 * frame starts with a sync byte of 86, then a byte whose top three bits are set. onConfigure is a
 * resumable state machine: input may be split anywhere, and state, headerByte, frameSize and
 * bytesRead carry progress between calls. A frame may carry its own mux configuration, which is
 * parsed into fields; frames that reuse it read those fields. onRegister must run before any data
 * arrives, so that trackOutput and formatId exist.
 */
package app.lens;

import android.util.Pair;

import java.util.Collections;

public final class AdtsAudioReader implements EventSink3 {
    private static final int HEADER = 86;
    public boolean hasSkipBits;
    /**
     * Second sync byte; its low five bits are the high bits of the 13-bit frame length.
     */
    public int headerByte;
    public String formatId;
    public int state;
    public long timeUs;

    public int frameSize;
    /**
     * Counts the bytes of the current frame gathered so far; a frame may span several onConfigure
     * calls.
     */
    public int bytesRead;
    public int samplingRate;


    /**
     * Set once a frame with its own configuration is parsed; until then, frames that reuse a
     * configuration are dropped.
     */
    public boolean seenConfig;


    public final String trackId;

    /**
     * Both wrap one array (see the constructor), so bytes read into bitArray.data are also
     * sampleBuffer's payload.
     */
    public final BitReader bitArray;
    public final BufferReader sampleBuffer;


    public int channelCount;
    /**
     * Number of trailing other-data bits to skip after each payload; it is used only while
     * hasSkipBits is set.
     */
    public long skipBits;

    public int otherDataFlag;

    public int payloadType;

    public int numSubframes;

    /**
     * Microseconds per 1024-sample frame, derived from the sample rate when the format changes.
     */
    public long frameDurationUs;

    public TrackOutput trackOutput;

    public com.belrorix.camerakit.internal.TrackInfo format;


    public AdtsAudioReader(String trackId) {
        this.trackId = trackId;
        int i = 1024;
        // Starts at 1024 bytes; state 2 gives it a larger array when a frame is longer.
        this.sampleBuffer = new BufferReader(i);
        this.bitArray = new BitReader(this.sampleBuffer.data);
    }

    public static long readVariableLength(BitReader bits) {
        // Reads a two-bit count n, then a value of n+1 bytes; for example, a count of 1 reads a
        // 16-bit value.
        return bits.readBits((bits.readBits(2) + 1) * 8);
    }

    @Override
    public void onStart() {
        // Drops back to sync search and forgets the configuration, so payloads that reuse one are
        // skipped until a new configuration frame arrives.
        this.state = 0;
        this.seenConfig = false;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRegister(ExtractorOutput output, IdGenerator idGenerator) {
        // Must come first: getCounter and getId throw IllegalStateException until an id has been
        // generated.
        idGenerator.generateNewId2();
        this.trackOutput = ((DefaultExtractorOutput) output).track(idGenerator.getCounter(), 1);
        this.formatId = idGenerator.getId();
    }

    @Override
    public void onProgress(long timeUs, int flags) {
        // Timestamp for the next emitted sample; each emitted frame advances it by
        // frameDurationUs.
        this.timeUs = timeUs;
    }

    // States: 0 = waiting for sync byte, 1 = reading header byte, 2 = reading frame length, 3 = reading frame
    @Override
    public void onConfigure(BufferReader y) throws com.belrorix.camerakit.internal.ParsingException {
        while (y.bytesLeft() > 0) {
            int state = this.state;
            if (state == 0) {
                if (y.readUnsignedByte() == HEADER) {
                    this.state = 1;
                }
            } else if (state == 1) {
                int w = y.readUnsignedByte();
                // When the top three bits are set, the sync is complete. A repeated 86 keeps
                // waiting for this second byte, and any other value restarts the search.
                if ((w & 0xe0) == 224) {
                    this.headerByte = w;
                    this.state = 2;
                } else if (w != HEADER) {
                    this.state = 0;
                }
            } else if (state == 2) {
                // Example: headerByte 0xE1 followed by 0x20 gives a frame of 0x120 = 288 bytes.
                this.frameSize = ((this.headerByte & ~0xe0) << 8) | y.readUnsignedByte();
                int frameSize = this.frameSize;
                byte[] buffer = this.sampleBuffer.data;
                // A longer frame gets a new array, and bitArray is repointed at it; otherwise the
                // bit reader would keep reading the old, shorter array.
                if (frameSize > buffer.length) {
                    if (buffer.length < frameSize) {
                        buffer = new byte[frameSize];
                    }
                    this.sampleBuffer.reset(buffer, frameSize);
                    BitReader bitReader = this.bitArray;
                    byte[] data = this.sampleBuffer.data;
                    int length = data.length;
                    bitReader.data = data;
                    bitReader.bytePosition = 0;
                    bitReader.bitPosition = 0;
                    bitReader.limit = length;
                }
                this.bytesRead = 0;
                this.state = 3;
            } else if (state == 3) {
                // Copies only the bytes this call supplies, up to the number still missing, so a
                // split frame is assembled in place.
                int min = Math.min(y.bytesLeft(), this.frameSize - this.bytesRead);
                y.readBytes(this.bitArray.data, this.bytesRead, min);
                this.bytesRead += min;
                if (this.bytesRead != this.frameSize) {
                    continue;
                }
                this.bitArray.setPosition(0);
                BitReader bits = this.bitArray;
                // A clear first bit means the frame carries its own mux configuration, and the
                // fields set below are reused by later frames.
                if (!bits.readBit()) {
                    this.seenConfig = true;
                    int muxVersion = bits.readBits(1);
                    int muxVersionA;
                    if (muxVersion == 1) {
                        muxVersionA = bits.readBits(1);
                    } else {
                        muxVersionA = 0;
                    }
                    this.otherDataFlag = muxVersionA;
                    if (muxVersionA != 0) {
                        throw new com.belrorix.camerakit.internal.ParsingException();
                    }
                    if (muxVersion == 1) {
                        readVariableLength(bits);
                    }
                    // Only common time framing, a single program and a single layer are accepted;
                    // anything else throws ParsingException.
                    if (!bits.readBit()) {
                        throw new com.belrorix.camerakit.internal.ParsingException();
                    }
                    this.numSubframes = bits.readBits(6);
                    int programCount = bits.readBits(4);
                    int layerCount = bits.readBits(3);
                    if (programCount != 0 || layerCount != 0) {
                        throw new com.belrorix.camerakit.internal.ParsingException();
                    }
                    if (muxVersion == 0) {
                        // The audio config is parsed once to learn its length in bits, then copied
                        // raw from the same start; 19 bits give a 3-byte array.
                        int position = bits.getPosition();
                        int configBits = parseAudioConfig(bits);
                        bits.setPosition(position);
                        byte[] config = new byte[(configBits + 7) / 8];
                        bits.readBytes(config, 0, configBits);
                        com.belrorix.camerakit.internal.TrackInfo trackInfo = com.belrorix.camerakit.internal.TrackInfo.createAudioFormat(this.formatId, "audio/mp4a-latm", null, -1, -1, this.channelCount, this.samplingRate, -1, Collections.singletonList(config), null, 0, this.trackId);
                        // Only a changed configuration reaches formatChanged. For example, 48000
                        // Hz gives 1024000000 / 48000 = 21333 µs per frame.
                        if (!trackInfo.equals(this.format)) {
                            this.format = trackInfo;
                            this.frameDurationUs = 1024000000L / trackInfo.sampleRate;
                            this.trackOutput.formatChanged(trackInfo);
                        }
                    } else {
                        // In muxVersion 1 the config length is given explicitly, so the bits left
                        // after parsing the config are skipped.
                        bits.skipBits((int) readVariableLength(bits) - parseAudioConfig(bits));
                    }
                    // The frame length type decides how many bits to skip next; type 2 ends in
                    // IllegalStateException.
                    int frameLengthType = bits.readBits(3);
                    this.payloadType = frameLengthType;
                    if (frameLengthType == 0) {
                        bits.skipBits(8);
                    } else if (frameLengthType == 1) {
                        bits.skipBits(9);
                    } else if (frameLengthType == 3 || frameLengthType == 4 || frameLengthType == 5) {
                        bits.skipBits(6);
                    } else if (frameLengthType == 6 || frameLengthType == 7) {
                        bits.skipBits(1);
                    } else {
                        throw new IllegalStateException();
                    }
                    boolean hasSkipBits = bits.readBit();
                    this.hasSkipBits = hasSkipBits;
                    this.skipBits = 0L;
                    if (hasSkipBits) {
                        if (muxVersion == 1) {
                            this.skipBits = readVariableLength(bits);
                        } else {
                            boolean more;
                            // Each step reads a continuation bit and one more byte, shifting the
                            // earlier bytes up: 0x01 then 0x04 give 0x104 = 260.
                            do {
                                more = bits.readBit();
                                this.skipBits = (this.skipBits << 8) + bits.readBits(8);
                            } while (more);
                        }
                    }
                    // An optional 8-bit checksum is skipped without being checked.
                    if (bits.readBit()) {
                        bits.skipBits(8);
                    }
                } else if (!this.seenConfig) {
                    this.state = 0;
                    continue;
                }
                // Checking the stored fields holds frames that reuse a configuration to the same
                // limits: all three values must be zero.
                if (this.otherDataFlag != 0) {
                    throw new com.belrorix.camerakit.internal.ParsingException();
                }
                if (this.numSubframes != 0) {
                    throw new com.belrorix.camerakit.internal.ParsingException();
                }
                if (this.payloadType != 0) {
                    throw new com.belrorix.camerakit.internal.ParsingException();
                }
                int payloadLength = 0;
                int value;
                // The payload length is a run of bytes summed until one is below 255: 255, 255, 10
                // give 520 bytes.
                do {
                    value = bits.readBits(8);
                    payloadLength += value;
                } while (value == 255);
                int position = bits.getPosition();
                // The check is done in long bits so that a large length cannot overflow; the
                // payload must end inside the frame.
                if ((long) position + payloadLength * 8L > this.frameSize * 8L) {
                    throw new com.belrorix.camerakit.internal.ParsingException();
                }
                // On a byte boundary, sampleBuffer simply starts at the payload inside the shared
                // array; otherwise the bits are first copied to offset 0.
                if ((position & 7) == 0) {
                    this.sampleBuffer.setPosition(position >> 3);
                } else {
                    bits.readBytes(this.sampleBuffer.data, 0, payloadLength * 8);
                    this.sampleBuffer.setPosition(0);
                }
                this.trackOutput.sampleData(this.sampleBuffer, payloadLength);
                this.trackOutput.sampleMetadata(this.timeUs, 1, payloadLength, 0, null);
                this.timeUs += this.frameDurationUs;
                if (this.hasSkipBits) {
                    // Skips the other-data bits; the next frame then begins with a sync search.
                    bits.skipBits((int) this.skipBits);
                }
                this.state = 0;
            } else {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Returns the number of bits the audio specific config used. As a side effect it stores the
     * sample rate and channel count read by createAudioFormat.
     */
    public final int parseAudioConfig(BitReader bits) throws com.belrorix.camerakit.internal.ParsingException {
        int bitsLeft = bits.bitsLeft();
        Pair parseAudioSpecificConfig = AacUtil.parseAudioSpecificConfig(bits, true);
        this.samplingRate = (Integer) parseAudioSpecificConfig.first;
        this.channelCount = (Integer) parseAudioSpecificConfig.second;
        return bitsLeft - bits.bitsLeft();
    }
}
