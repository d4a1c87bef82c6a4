package app.lens;

import java.io.InputStream;

public abstract class AbstractMessageSink implements ResultSink {

    @Override
    public void optimizeForDirectExecutor() {
        // Links the raw reader and the stream state to each other.
        StreamState state = ((GrpcClientCall) this).stream;
        FrameReader reader = state.rawReader;
        reader.listener = state;
        state.reader = reader;
    }

    @Override
    public final void writeMessage(InputStream message) {
        Preconditions3.checkNotNull(message, "message");
        try {
            if (!((AbstractCall)this).framer.isClosed()) {
                ((AbstractCall)this).framer.writePayload(message);
            }
        } finally {
            Closeables.closeQuietly(message);
        }
    }

    @Override
    public final void request(int numMessages) {
        StreamAdapter stream = ((GrpcClientCall)this).stream;
        stream.getClass();
        PerfMark.getTagBuffer();
        TraceLink link = SentinelHolder.MIN_VALUE_INSTANCE;
        IndexedRunnable2 task = new IndexedRunnable2(stream, link, numMessages);
        synchronized (stream.lock) {
            task.run();
        }
    }

    @Override
    public final void setCompressor(StreamEncoder compressor) {
        ((AbstractCall)this).framer.setCompressor(Preconditions3.checkNotNull(compressor, "compressor"));
    }

    @Override
    public final void flush() {
        if (!((AbstractCall)this).framer.isClosed()) {
            ((AbstractCall)this).framer.flush();
        }
    }
}
