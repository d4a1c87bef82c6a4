package app.lens;

public class BufferedFlushWriter extends SinkWriteTask {

    public final StreamHandle stream;

        @Override
    public void doRun() {
        PerfMark.a.getClass();
        DefaultOptions2 buffer = new DefaultOptions2();
        try {
            // move the pending bytes out under the lock, then write them to the sink
            synchronized (this.stream.lock) {
                DefaultOptions2 buffer2 = this.stream.buffer;
                buffer.write(buffer2, buffer2.size);
                StreamHandle.setFlushPending(this.stream, false);
            }
            this.stream.sink.write(buffer, buffer.size);
            this.stream.sink.flush();
        } catch (Throwable e) {
            PerfMark.a.getClass();
            throw e;
        }
    }

    public BufferedFlushWriter(StreamHandle streamHandle) {
        super(streamHandle, null);
        this.stream = streamHandle;
        PerfMark.a();
        PerfTag pluginsData = SentinelHolder.MIN_VALUE_INSTANCE;
    }
}
