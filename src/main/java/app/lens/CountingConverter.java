package app.lens;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

public final class CountingConverter<T> implements ByteSerializer<T> {
    public final ByteSerializer<T> converter;
    public final AtomicLong bytesRead;

    public CountingConverter(ByteSerializer<T> byteSerializer, AtomicLong atomicLong) {
        Preconditions6.checkParameterNotNull(byteSerializer, "converter");
        Preconditions6.checkParameterNotNull(atomicLong, "bytesRead");
        this.converter = byteSerializer;
        this.bytesRead = atomicLong;
    }

    @Override
    public void writeTo(T t, OutputStream outputStream) throws IOException {
        this.converter.writeTo(t, outputStream);
    }

    @Override
    public T fromBytes(byte[] bArr) {
        Preconditions6.checkParameterNotNull(bArr, "source");
        T tFromBytes = this.converter.fromBytes(bArr);
        this.bytesRead.addAndGet(bArr.length);
        return tFromBytes;
    }
}
