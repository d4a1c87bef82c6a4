package app.lens;

public final class CountingSink2 extends ForwardingSink {
    public long bytesWritten;

    @Override
    public void write(DefaultOptions2 defaultOptions2, long j) {
        delegate.write(defaultOptions2, j);
        this.bytesWritten += j;
    }

    public CountingSink2(DataSink datasink) {
        super(datasink);
    }
}
