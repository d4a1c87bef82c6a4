package app.lens;

import java.io.IOException;
import java.io.OutputStream;

public final class CodecAdapter implements ByteSerializer<Object> {
    public final EventHandler codec;

    public CodecAdapter(EventHandler codec) {
        this.codec = codec;
    }

    @Override
    public void writeTo(Object obj, OutputStream outputStream) throws IOException {
        Preconditions6.checkParameterNotNull(obj, "value");
        Preconditions6.checkParameterNotNull(outputStream, "sink");
        this.codec.converter.writeTo(obj, outputStream);
    }

    @Override
    public Object fromBytes(byte[] bArr) {
        Preconditions6.checkParameterNotNull(bArr, "source");
        return this.codec.converter.fromBytes(bArr);
    }
}
