package app.lens;

public abstract class ForwardingCall2<RespT> extends DelegatingCall<RespT> {
    @Override
    public void onMessage(RespT value) {
        ((SimpleForwardingCall) this).delegate.onMessage(value);
    }
}
