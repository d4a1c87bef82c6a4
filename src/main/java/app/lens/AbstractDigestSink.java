package app.lens;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

public abstract class AbstractDigestSink extends ByteStringBase {

    public AbstractDigestSink() {
        ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public ByteSink2 writeByte(byte b) {
        MessageDigestSink sink = (MessageDigestSink) this;
        sink.checkNotDone();
        sink.digest.update(b);
        return this;
    }

    @Override
    public ByteSink2 writeArray(byte[] bytes) {
        Objects.requireNonNull(bytes);
        int length = bytes.length;
        MessageDigestSink sink = (MessageDigestSink) this;
        sink.checkNotDone();
        sink.digest.update(bytes, 0, length);
        return this;
    }

    @Override
    public ByteSink2 writeBytes(byte[] bytes, int offset, int length) {
        Preconditions3.checkRange(offset, offset + length, bytes.length);
        MessageDigestSink sink = (MessageDigestSink) this;
        sink.checkNotDone();
        sink.digest.update(bytes, offset, length);
        return this;
    }
}
