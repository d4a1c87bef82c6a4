package app.lens;

public class EofTrackingSource extends CountingSource2 {
    public boolean eof;

    @Override
    public long read(DefaultOptions2 sink, long byteCount) {
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        } else if (this.closed) {
            throw new IllegalStateException("closed");
        } else if (this.eof) {
            return -1;
        } else {
            long read = super.read(sink, byteCount);
            if (read == -1) {
                this.eof = true;
                complete(true, null);
                return -1;
            }
            return read;
        }
    }

    @Override
    public void close() {
        if (this.closed) {
        } else {
            if (!this.eof) {
                complete(false, null);
            }
            this.closed = true;
        }
    }

    public EofTrackingSource(Source sourceVar) {
        super(sourceVar, null);
    }
}
