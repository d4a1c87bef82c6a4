package app.lens;

import java.io.Closeable;

public abstract class CloseableSource implements Closeable {
    @Override
    public void close() {
        IoUtils.closeQuietly(getSource());
    }

    public abstract long getLength();

    public abstract ByteSource getSource();

    public abstract ContentType getContentType();
}
