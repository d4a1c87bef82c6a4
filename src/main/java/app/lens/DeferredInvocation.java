package app.lens;

public class DeferredInvocation implements Runnable {
    public final LensScanner.ScanCallback callback;
    public final StreamState url;

    public DeferredInvocation(LensScanner.ScanCallback scanCallback, StreamState url) {
        this.callback = scanCallback;
        this.url = url;
    }

    @Override
    public void run() {
        ValueHolder<String> labelHolder = LensScanner.labelHolder;
        this.callback.this$0.onStreamState(this.url);
    }
}
