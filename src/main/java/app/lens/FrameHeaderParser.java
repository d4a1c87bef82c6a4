package app.lens;

import com.belrorix.camerakit.internal.ParcelUtils;

public abstract class FrameHeaderParser {

    public static boolean matchesFrameHeader(final BufferReader reader,
                                             final StreamMetadata stream,
                                             final int syncCode,
                                             final FrameCounter timestamp) {
        final int initialPosition = reader.position;
        final long frameHeader = reader.readUnsignedInt();
        if ((frameHeader >>> 16) != syncCode) {
            return false;
        }

        final boolean blockingStrategy = (frameHeader >> 16 & 1) == 1;
        final int blockSizeCode = (int) (frameHeader >> 12 & 0xf);
        final int sampleRateCode = (int) (frameHeader >> 8 & 0xf);
        final int channelAssignmentCode = (int) (frameHeader >> 4 & 0xf);
        final int sampleSizeCode = (int) (frameHeader >> 1 & 0x7);
        final boolean reserved = (frameHeader & 1) == 1;

        final boolean blockSizeKnown;
        if (channelAssignmentCode <= 7) {
            blockSizeKnown = channelAssignmentCode == stream.channels - 1;
        } else if (channelAssignmentCode <= 10) {
            blockSizeKnown = stream.channels == 2;
        } else {
            blockSizeKnown = false;
        }
        if (!blockSizeKnown || (sampleSizeCode != 0 && sampleSizeCode != stream.bitsPerSampleCode) || reserved) {
            return false;
        }

        if (!parseFrameTimestamp(reader, stream, blockingStrategy, timestamp)) {
            return false;
        }

        final int frameSize = parseFrameSize(reader, blockSizeCode);
        if (frameSize == -1 || frameSize > stream.maxBlockSize) {
            return false;
        }

        final int expectedSampleRate = stream.sampleRate;
        final boolean hasValidSampleRate;
        if (sampleRateCode == 0) {
            hasValidSampleRate = true;
        } else if (sampleRateCode <= 11) {
            hasValidSampleRate = sampleRateCode == stream.sampleRateCode;
        } else if (sampleRateCode == 12) {
            hasValidSampleRate = reader.readUnsignedByte() * 1000 == expectedSampleRate;
        } else if (sampleRateCode <= 14) {
            int sampleRate = reader.readUnsignedShort();
            if (sampleRateCode == 14) {
                sampleRate *= 10;
            }
            hasValidSampleRate = sampleRate == expectedSampleRate;
        } else {
            hasValidSampleRate = false;
        }
        if (!hasValidSampleRate) {
            return false;
        }

        final int expectedCrc = reader.readUnsignedByte();
        // CRC-8 over the header bytes that precede the CRC byte.
        final int crcEnd = reader.position - 1;
        final byte[] data = reader.data;
        int actualCrc = 0;
        for (int i = initialPosition; i < crcEnd; i++) {
            actualCrc = ParcelUtils.CRC8_TABLE[actualCrc ^ data[i] & 0xff];
        }
        return expectedCrc == actualCrc;
    }

    public static boolean parseFrameTimestamp(final BufferReader reader,
                                              final StreamMetadata stream,
                                              final boolean blockingStrategy,
                                              final FrameCounter result) {
        long timestamp;
        try {
            timestamp = reader.readUtf8EncodedLong();
        } catch (NumberFormatException e) {
            return false;
        }
        result.value = !blockingStrategy ? timestamp * stream.maxBlockSize : timestamp;
        return true;
    }

    public static int parseFrameSize(final BufferReader reader,
                                     final int frameSizeCode) {
        switch (frameSizeCode) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << frameSizeCode - 2;
            case 6:
                return reader.readUnsignedByte() + 1;
            case 7:
                return reader.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << frameSizeCode - 8;
            default:
                return -1;
        }
    }
}
