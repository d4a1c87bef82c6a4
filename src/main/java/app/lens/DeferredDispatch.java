package app.lens;

public class DeferredDispatch implements Runnable {
    public final DelayedListener dispatcher;
    public final CallStatus request;
    public final Metadata2 subscriber;

    @Override
    public void run() {
        this.dispatcher.downstream.onStatus(this.request, this.subscriber);
    }

    public DeferredDispatch(DelayedListener dispatcher, CallStatus request, Metadata2 subscriber) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.subscriber = subscriber;
    }
}
