package app.lens;

import java.io.Closeable;

public interface SourceStream extends Closeable {
    @Override
    void close();

    long read(DataBuffer sink, long byteCount);

    TimeoutPolicy timeout();
}
