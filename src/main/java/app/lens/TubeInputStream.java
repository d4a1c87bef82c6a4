package app.lens;

import java.io.IOException;
import java.io.InputStream;

public class TubeInputStream extends InputStream {
    public final BufferedSourceReader source;

    @Override
    public void close() {
        this.source.close();
    }

    public TubeInputStream(BufferedSourceReader source) {
        this.source = source;
    }

    @Override
    public int available() throws IOException {
        BufferedSourceReader reader = this.source;
        if (!reader.closed) {
            return (int) Math.min(reader.buffer.size, 2147483647L);
        }
        throw new IOException("closed");
    }

    @Override
    public int read() throws IOException {
        BufferedSourceReader reader = this.source;
        if (!reader.closed) {
            // Refill the buffer from the underlying source when it is empty.
            return reader.buffer.size == 0 && reader.source.read(reader.buffer, 8192L) == -1 ? -1 : this.source.buffer.readByte() & 0xff;
        }
        throw new IOException("closed");
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        BufferedSourceReader reader = this.source;
        if (!reader.closed) {
            Bounds.checkOffsetAndCount(bArr.length, i, i2);
            BufferedSourceReader current = this.source;
            return current.buffer.size == 0 && current.source.read(current.buffer, 8192L) == -1 ? -1 : this.source.buffer.read(bArr, i, i2);
        }
        throw new IOException("closed");
    }

    public String toString() {
        return this.source + ".inputStream()";
    }
}
