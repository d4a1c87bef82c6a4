/*
 * Sink contract that writes byteCount bytes from a DefaultOptions2 source. Close and flush declare
 * no checked IOException.
 */
package app.lens;

import java.io.Closeable;
import java.io.Flushable;

public interface DataSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    void write(DefaultOptions2 source, long byteCount);

    SinkTimeout timeout();
}
