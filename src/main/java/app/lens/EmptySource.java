package app.lens;

public class EmptySource implements SourceStream {
    public EmptySource(SocketConnector socketConnector) {
    }

    @Override
    public long read(DefaultOptions2 defaultOptions2, long j) {
        return -1L;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
