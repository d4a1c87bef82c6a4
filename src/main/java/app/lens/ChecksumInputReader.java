package app.lens;

public class ChecksumInputReader {
    public final InflaterState state;

    public static void skip(ChecksumInputReader checksumInputReader, int count) {
        int buffered = checksumInputReader.state.writeIndex - checksumInputReader.state.readIndex;
        int remaining;
        if (buffered > 0) {
            int min = Math.min(buffered, count);
            checksumInputReader.state.checksum.update(checksumInputReader.state.bytes, checksumInputReader.state.readIndex, min);
            checksumInputReader.state.readIndex += min;
            remaining = count - min;
        } else {
            remaining = count;
        }
        if (remaining > 0) {
            byte[] bArr = new byte[512];
            int min;
            for (int i = 0; i < remaining; i += min) {
                min = Math.min(remaining - i, 512);
                SegmentedBuffer segmentedBuffer = checksumInputReader.state.buffer;
                segmentedBuffer.readInto(new ByteArrayWriter(segmentedBuffer, 0, bArr), min);
                checksumInputReader.state.checksum.update(bArr, 0, min);
            }
        }
        checksumInputReader.state.consumed += count;
    }

    public ChecksumInputReader(InflaterState inflaterState, BaseLabel label) {
        this(inflaterState);
    }

    public static boolean skipUntilZero(ChecksumInputReader checksumInputReader) {
        while (checksumInputReader.state.writeIndex - checksumInputReader.state.readIndex + checksumInputReader.state.buffer.readableBytes > 0) {
            if (checksumInputReader.readUnsignedByte() == 0) {
                return true;
            }
        }
        return false;
    }

    public static int available(ChecksumInputReader checksumInputReader) {
        return checksumInputReader.state.writeIndex - checksumInputReader.state.readIndex + checksumInputReader.state.buffer.readableBytes;
    }

    public ChecksumInputReader(InflaterState inflaterState) {
        this.state = inflaterState;
    }

    public final int readUnsignedByte() {
        int value;
        if (this.state.writeIndex - this.state.readIndex > 0) {
            byte[] bArr = this.state.bytes;
            InflaterState inflaterState = this.state;
            int index = inflaterState.readIndex;
            inflaterState.readIndex = index + 1;
            value = bArr[index] & 255;
        } else {
            value = this.state.buffer.readUnsignedByte();
        }
        this.state.checksum.update(value);
        this.state.consumed++;
        return value;
    }

    // Little-endian: low byte first.
    public final int readUnsignedShort() {
        return readUnsignedByte() | readUnsignedByte() << 8;
    }
}
