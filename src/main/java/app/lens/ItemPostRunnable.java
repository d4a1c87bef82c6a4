package app.lens;

public class ItemPostRunnable implements Runnable {
    public final CallbackHost.Dispatcher host;
    public final CallbackEntry callback;

    public ItemPostRunnable(CallbackHost.Dispatcher host, CallbackEntry callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void run() {
        CallbackRegistry.putCallback(this.host.this$0.registry.callbacks, this.callback);
        this.host.this$0.added.add(this.callback);
    }
}
