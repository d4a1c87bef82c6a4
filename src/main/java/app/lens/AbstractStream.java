package app.lens;

public abstract class AbstractStream implements LensEventMarker3, ResultCallback {

    public final OutboundFramer framer;
    public final FrameStats transportTracer;

    public SessionController currentFramer;
    public final Object lock = new Object();

    public int pendingCount;

    public boolean active;

    public boolean closed;

    public AbstractStream(int maxMessageSize, TraceContext statsTraceCtx, FrameStats transportTracer2) {
        TraceContext statsTraceCtx2 = Preconditions3.checkNotNull(statsTraceCtx, "statsTraceCtx");
        this.transportTracer = Preconditions3.checkNotNull(transportTracer2, "transportTracer");
        this.framer = new OutboundFramer(this, IdentityCodec.INSTANCE, maxMessageSize, statsTraceCtx, transportTracer2);
        currentFramer = framer;
    }

    public final void notifyIfReady() {
        boolean doNotify = false;
        synchronized (lock) {
            if (isReadyForMore()) {
                doNotify = true;
            }
        }
        if (doNotify) {
            ((ClientStreamBase) this).listener.onReady();
        }
    }


    // Ready while active, not closed and fewer than 32768 pending.
    public final boolean isReadyForMore() {
        synchronized (lock) {
            return active && pendingCount < 32768 && !closed;
        }
    }

    @Override
    public void onEvent(StreamSupplier message) {
        ((ClientStreamBase) this).listener.onMessages(message);
    }
}
