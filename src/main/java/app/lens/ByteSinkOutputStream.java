package app.lens;

import java.io.OutputStream;

public class ByteSinkOutputStream extends OutputStream {
    public final ByteSink sink;

    public ByteSinkOutputStream(ByteSink byteSink, EmptyBase emptyBase) {
        this(byteSink);
    }

    public ByteSinkOutputStream(ByteSink byteSink) {
        this.sink = byteSink;
    }

    @Override
    public void write(int i) {
        this.sink.write(new byte[]{(byte) i}, 0, 1);
    }

    @Override
    public void write(byte[] bArr, int i, int i2) {
        this.sink.write(bArr, i, i2);
    }
}
