package app.lens;

import com.belrorix.camerakit.internal.hv;
import com.belrorix.camerakit.internal.hz;
import com.belrorix.camerakit.internal.jv;
import com.belrorix.camerakit.internal.sv;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class ProtoStreamWriter extends BufferedEncoder {

    public final OutputStream out;

    public ProtoStreamWriter(OutputStream out, int bufferSize) {
        super(bufferSize);
        Objects.requireNonNull(out, "out");
        this.out = out;
    }

    public final void doFlush() throws IOException {
        this.out.write(buffer, 0, position);
        position = 0;
    }

    public void writeBytesInternal(byte[] value, int offset, int length) throws IOException {
        int currentLimit = this.limit;
        int currentPosition = this.position;
        int available = currentLimit - currentPosition;
        if (available >= length) {
            System.arraycopy(value, offset, this.buffer, currentPosition, length);
            this.position += length;
        } else {
            // Fill the rest of the buffer, flush it, then either buffer or write the remainder directly.
            System.arraycopy(value, offset, this.buffer, currentPosition, available);
            offset += available;
            length -= available;
            this.position = this.limit;
            this.totalBytesWritten += available;
            doFlush();
            if (length <= this.limit) {
                System.arraycopy(value, offset, this.buffer, 0, length);
                this.position = length;
            } else {
                this.out.write(value, offset, length);
            }
        }
        this.totalBytesWritten += length;
    }

    public final void flushIfNotAvailable(int required) throws IOException {
        if (this.limit - this.position < required) {
            doFlush();
        }
    }

    @Override
    public void writeFixed64(int fieldNumber, long value) throws IOException {
        flushIfNotAvailable(18);
        bufferUInt32(WireTags.makeTag(fieldNumber, 1));
        bufferFixed64(value);
    }

    @Override
    public void writeBool(int fieldNumber, boolean value) throws IOException {
        flushIfNotAvailable(11);
        bufferUInt32(WireTags.makeTag(fieldNumber, 0));
        bufferByte((byte) (value ? 1 : 0));
    }

    @Override
    public void writeByteArray(byte[] value, int offset, int length) throws IOException {
        flushIfNotAvailable(5);
        bufferUInt32(length);
        writeBytesInternal(value, offset, length);
    }

    @Override
    public void writeInt32(int value) throws IOException {
        if (value >= 0) {
            flushIfNotAvailable(5);
            bufferUInt32(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    @Override
    public void writeRawByte(byte value) throws IOException {
        if (this.position == this.limit) {
            doFlush();
        }
        bufferByte(value);
    }

    @Override
    public void writeBytes(jv value) throws IOException {
        writeUInt32NoTag(value.size());
        hv arrayBytes = (hv) value;
        writeBytesInternal(arrayBytes.o, arrayBytes.b(), arrayBytes.size());
    }

    @Override
    public void writeBytesField(int fieldNumber, jv value) throws IOException {
        writeUInt32NoTag(WireTags.makeTag(fieldNumber, 2));
        writeBytes(value);
    }

    @Override
    public void writeFixed32(int fieldNumber, int value) throws IOException {
        flushIfNotAvailable(14);
        bufferUInt32(WireTags.makeTag(fieldNumber, 5));
        bufferFixed32(value);
    }

    @Override
    public void writeFixed64NoTag(long value) throws IOException {
        flushIfNotAvailable(8);
        bufferFixed64(value);
    }

    @Override
    public void writeMessageField(int fieldNumber, EventMarker value, MessageSchema schema) throws IOException {
        writeUInt32NoTag(WireTags.makeTag(fieldNumber, 2));
        writeUInt32NoTag(((SizedMessage) value).getSerializedSize(schema));
        schema.writeTo(value, writer);
    }

    @Override
    public void writeMessageNoTag(EventMarker value) throws IOException {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) value;
        writeUInt32NoTag(generatedMessageLite.getSerializedSize());
        generatedMessageLite.writeTo(this);
    }

    @Override
    public void writeRawBytes(byte[] value, int offset, int length) throws IOException {
        writeBytesInternal(value, offset, length);
    }

    @Override
    public void writeString(String value) throws IOException {
        try {
            int maxLength = value.length() * 3;
            int maxLengthVarintSize = CodedOutput.computeUInt32SizeNoTag(maxLength);
            int required = maxLengthVarintSize + maxLength;
            int currentLimit = this.limit;
            if (required > currentLimit) {
                byte[] encoded = new byte[maxLength];
                int encodedLength = Utf8.processor.encodeUtf8(value, encoded, 0, maxLength);
                writeUInt32NoTag(encodedLength);
                writeBytesInternal(encoded, 0, encodedLength);
                return;
            }
            if (required > currentLimit - this.position) {
                doFlush();
            }
            int minLength = value.length();
            int oldPosition = this.position;
            try {
                int length;
                if (CodedOutput.computeUInt32SizeNoTag(minLength) == maxLengthVarintSize) {
                    // The length prefix has a known size, so encode directly after it and fill it in afterwards.
                    int start = oldPosition + maxLengthVarintSize;
                    this.position = start;
                    int end = Utf8.processor.encodeUtf8(value, this.buffer, start, this.limit - start);
                    this.position = oldPosition;
                    length = (end - oldPosition) - maxLengthVarintSize;
                    bufferUInt32(length);
                    this.position = end;
                } else {
                    length = Utf8.encodedLength(value);
                    bufferUInt32(length);
                    this.position = Utf8.processor.encodeUtf8(value, this.buffer, this.position, length);
                }
                this.totalBytesWritten += length;
            } catch (hz e) {
                this.totalBytesWritten -= this.position - oldPosition;
                this.position = oldPosition;
                throw e;
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new sv(e);
            }
        } catch (hz e) {
            writeStringFallback(value, e);
        }
    }

    @Override
    public void writeStringField(int fieldNumber, String value) throws IOException {
        writeUInt32NoTag(WireTags.makeTag(fieldNumber, 2));
        writeString(value);
    }

    @Override
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeUInt32NoTag(WireTags.makeTag(fieldNumber, wireType));
    }

    @Override
    public void writeUInt32Field(int fieldNumber, int value) throws IOException {
        flushIfNotAvailable(20);
        bufferUInt32(WireTags.makeTag(fieldNumber, 0));
        bufferUInt32(value);
    }

    @Override
    public void writeUInt64(int fieldNumber, long value) throws IOException {
        flushIfNotAvailable(20);
        bufferUInt32(WireTags.makeTag(fieldNumber, 0));
        bufferUInt64(value);
    }

    @Override
    public void writeFixed32NoTag(int value) throws IOException {
        flushIfNotAvailable(4);
        bufferFixed32(value);
    }

    @Override
    public void writeInt32Field(int fieldNumber, int value) throws IOException {
        flushIfNotAvailable(20);
        bufferUInt32(WireTags.makeTag(fieldNumber, 0));
        if (value >= 0) {
            bufferUInt32(value);
        } else {
            bufferUInt64(value);
        }
    }

    @Override
    public void writeUInt32NoTag(int value) throws IOException {
        flushIfNotAvailable(5);
        bufferUInt32(value);
    }

    @Override
    public void writeUInt64NoTag(long value) throws IOException {
        flushIfNotAvailable(10);
        bufferUInt64(value);
    }
}
