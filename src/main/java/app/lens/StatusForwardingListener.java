package app.lens;

public final class StatusForwardingListener extends ForwardingCallListener {
    public final HeaderAwareCall delegate;

    public StatusForwardingListener(HeaderAwareCall delegate, ResultCallback7 startListener, ResultCallback7 outerListener) {
        super(outerListener);
        this.delegate = delegate;
    }

    @Override
    public void d(CallStatus status, Metadata2 trailers) {
        Preconditions6.i(status, "status");
        Preconditions6.i(trailers, "trailers");
        delegate.delegateListener.a.a(status);
        super.d(status, trailers);
    }
}
