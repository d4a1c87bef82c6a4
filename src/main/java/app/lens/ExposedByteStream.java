package app.lens;

import java.io.ByteArrayOutputStream;

public final class ExposedByteStream extends ByteArrayOutputStream {
    public byte[] getBuffer() {
        return this.buf;
    }
}
