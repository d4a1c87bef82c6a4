package app.lens;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DigestOutputStream extends FilterOutputStream {
    public final ByteSink2 digest;

    public DigestOutputStream(ResultProvider resultProvider, OutputStream outputStream) {
        super(Preconditions3.checkNotNull(outputStream));
        ByteSink2 byteSink = resultProvider.provide();
        this.digest = Preconditions3.checkNotNull(byteSink);

    }

    @Override
    public void close() throws IOException {
        this.out.close();
    }

    @Override
    public void write(int i) throws IOException {
        this.digest.writeByte((byte) i);
        this.out.write(i);
    }

    @Override
    public void write(byte[] bArr, int i, int i2) throws IOException {
        this.digest.writeBytes(bArr, i, i2);
        this.out.write(bArr, i, i2);
    }
}
