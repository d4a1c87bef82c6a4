package app.lens;

import com.belrorix.camerakit.internal.TrackInfo;

import java.util.Arrays;

public final class DtsFrameParser implements EventSink3 {

    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;

    private static final int MAX_HEADER_LENGTH = 18;
    private static final int SYNC_BITS = 0x7FFE8001;
    private static final int SYNC_BITS_LE = 0xFE7F0180;
    private static final int SYNC_BITS_14B = 0x1FFFE800;
    private static final int SYNC_BITS_14B_LE = 0xFF1F00E8;

    private static final int FLAG_KEY_FRAME = 1;
    private static final int TRACK_TYPE_AUDIO = 1;

    public final String language;

    public String trackId;
    public SampleSink output;

    public long frameDurationUs;

    public TrackInfo format;

    public int state;
    public final BufferReader headerBuffer = new BufferReader(new byte[MAX_HEADER_LENGTH]);
    public int frameBytesRead;
    public int frameSize;
    public long timeUs;

    public int syncWindow;

    public DtsFrameParser(String language) {
        this.state = STATE_FINDING_SYNC;
        this.language = language;
    }

    @Override
    public void onStart() {
        state = STATE_FINDING_SYNC;
        frameBytesRead = 0;
        syncWindow = 0;
    }

    @Override
    public void onConfigure(BufferReader bufferReader) {
        while (bufferReader.bytesLeft() > 0) {
            boolean complete;
            switch (state) {
                case STATE_FINDING_SYNC:
                    // Find the sync word byte by byte.
                    while (bufferReader.bytesLeft() > 0) {
                        syncWindow <<= 8;
                        syncWindow |= bufferReader.readUnsignedByte();
                        if (syncWindow == SYNC_BITS
                                || syncWindow == SYNC_BITS_LE
                                || syncWindow == SYNC_BITS_14B
                                || syncWindow == SYNC_BITS_14B_LE) {
                            byte[] headerData = headerBuffer.data;
                            headerData[0] = (byte) ((syncWindow >> 24) & 0xFF);
                            headerData[1] = (byte) ((syncWindow >> 16) & 0xFF);
                            headerData[2] = (byte) ((syncWindow >> 8) & 0xFF);
                            headerData[3] = (byte) (syncWindow & 0xFF);
                            frameBytesRead = 4;
                            syncWindow = 0;
                            state = STATE_READING_HEADER;
                            break;
                        }
                    }
                    break;

                case STATE_READING_HEADER:
                    complete = storeToBuffer(bufferReader, this.headerBuffer.data, MAX_HEADER_LENGTH);
                    if (complete) {
                        setReadingSample();
                    }
                    break;

                case STATE_READING_SAMPLE:
                    int bytesToRead = Math.min(bufferReader.bytesLeft(), frameSize - frameBytesRead);
                    output.sampleData(bufferReader, bytesToRead);
                    frameBytesRead += bytesToRead;
                    if (frameBytesRead == frameSize) {
                        output.sampleMetadata(timeUs, FLAG_KEY_FRAME, frameSize, 0, null);
                        timeUs += frameDurationUs;
                        state = STATE_FINDING_SYNC;
                    }
                    break;

                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void onStop() {
        // Do nothing
    }

    @Override
    public void onRegister(TrackProvider trackProvider, IdGenerator idGenerator) {
        idGenerator.generateNewId2();
        trackId = idGenerator.getId();
        output = ((DefaultTrackProvider) trackProvider).track(idGenerator.getCounter(), TRACK_TYPE_AUDIO);
    }

    @Override
    public void onProgress(long pesTimeUs, int flags) {
        timeUs = pesTimeUs;
    }

    private boolean storeToBuffer(BufferReader pesBuffer, byte[] targetData, int targetLength) {
        int bytesAvailable = Math.min(pesBuffer.bytesLeft(), targetLength - frameBytesRead);
        System.arraycopy(pesBuffer.data, pesBuffer.position, targetData, frameBytesRead, bytesAvailable);
        pesBuffer.position += bytesAvailable;
        frameBytesRead += bytesAvailable;
        return frameBytesRead == targetLength;
    }

    private void setReadingSample() {
        byte[] frameData = headerBuffer.data;
        if (format == null) {
            format = parseDtsFormat(frameData, trackId, language);
            output.formatChanged(format);
        }
        frameSize = getDtsFrameSize(frameData);
        frameDurationUs = (int) (parseDtsAudioSampleCount(frameData) * 1000000L
                / format.sampleRate);
        // The header is passed on as the start of the sample.
        headerBuffer.setPosition(0);
        output.sampleData(headerBuffer, MAX_HEADER_LENGTH);
        state = STATE_READING_SAMPLE;
    }

    private static TrackInfo parseDtsFormat(byte[] frame, String trackId, String language) {
        BitReader frameBits = getNormalizedFrameHeader(frame);
        frameBits.skipBits(60);
        int amode = frameBits.readBits(6);
        int channelCount = DtsTables.channelCounts[amode];
        int sfreq = frameBits.readBits(4);
        int sampleRate = DtsTables.sampleRates[sfreq];
        int rate = frameBits.readBits(5);
        int[] bitrates = DtsTables.doubledBitratesKbps;
        int bitrate = rate >= bitrates.length ? -1 : bitrates[rate] * 1000 / 2;
        frameBits.skipBits(10);
        return TrackInfo.createAudio(trackId, "", null, bitrate, -1,
                channelCount + (frameBits.readBits(2) > 0 ? 1 : 0), sampleRate, -1, null, null, 0, language);
    }

    private static BitReader getNormalizedFrameHeader(byte[] frame) {
        if (frame[0] == 127) {
            return new BitReader(frame, frame.length);
        }
        byte[] header = Arrays.copyOf(frame, frame.length);
        // Little-endian variants: swap the bytes of every 16-bit word.
        if (header[0] == -2 || header[0] == -1) {
            for (int i = 0; i < header.length - 1; i += 2) {
                byte temp = header[i];
                int next = i + 1;
                header[i] = header[next];
                header[next] = temp;
            }
        }
        BitReader reader = new BitReader(header, header.length);
        if (header[0] == 31) {
            // 14-bit words: pack the low 14 bits of every 16-bit word together.
            BitReader source = new BitReader(header, header.length);
            while (source.bitsLeft() >= 16) {
                source.skipBits(2);
                int value = source.readBits(14) & 0x3fff;
                int firstBits = Math.min(8 - reader.bitOffset, 14);
                int bitOffset = reader.bitOffset;
                int firstShift = 8 - bitOffset - firstBits;
                byte[] data = reader.data;
                int byteOffset = reader.byteOffset;
                data[byteOffset] &= 65280 >> bitOffset | (1 << firstShift) - 1;
                int remainingBits = 14 - firstBits;
                data[byteOffset] |= value >>> remainingBits << firstShift;
                int index = byteOffset + 1;
                while (remainingBits > 8) {
                    reader.data[index] = (byte) (value >>> remainingBits - 8);
                    remainingBits -= 8;
                    index++;
                }
                int lastShift = 8 - remainingBits;
                data = reader.data;
                data[index] &= (1 << lastShift) - 1;
                data[index] = (byte) (((1 << remainingBits) - 1 & value) << lastShift | data[index]);
                reader.skipBits(14);
                reader.assertValidOffset();
            }
        }
        int length = header.length;
        reader.data = header;
        reader.byteOffset = 0;
        reader.bitOffset = 0;
        reader.byteLimit = length;
        return reader;
    }

    private static int getDtsFrameSize(byte[] data) {
        byte first = data[0];
        int size;
        boolean uses14BitWords;
        if (first != -2) {
            if (first != -1) {
                if (first != 31) {
                    size = ((3 & data[5]) << 12 | (data[6] & 0xff) << 4 | (data[7] & 0xf0) >> 4) + 1;
                    uses14BitWords = false;
                } else {
                    size = ((data[6] & 3) << 12 | (data[7] & 0xff) << 4 | (data[8] & 0x3c) >> 2) + 1;
                    uses14BitWords = true;
                }
            } else {
                size = ((data[7] & 3) << 12 | (data[6] & 0xff) << 4 | (data[9] & 0x3c) >> 2) + 1;
                uses14BitWords = true;
            }
        } else {
            size = ((data[4] & 3) << 12 | (data[7] & 0xff) << 4 | (data[6] & 0xf0) >> 4) + 1;
            uses14BitWords = false;
        }
        if (uses14BitWords) {
            size = size * 16 / 14;
        }
        return size;
    }

    private static int parseDtsAudioSampleCount(byte[] data) {
        byte first = data[0];
        int blocks;
        if (first != -2) {
            if (first == -1) {
                blocks = (data[7] & 0x3c) >> 2 | (data[4] & 7) << 4;
            } else if (first != 31) {
                blocks = (data[5] & 0xfc) >> 2 | (data[4] & 1) << 6;
            } else {
                blocks = (data[6] & 0x3c) >> 2 | (7 & data[5]) << 4;
            }
        } else {
            blocks = (data[4] & 0xfc) >> 2 | (data[5] & 1) << 6;
        }
        return (blocks + 1) * 32;
    }

}
