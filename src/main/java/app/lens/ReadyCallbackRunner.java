package app.lens;

public final class ReadyCallbackRunner extends ScopedRunnable2 {
    public final ManagedCall.StreamListener listener;

    public ReadyCallbackRunner(ManagedCall.StreamListener streamListener, ListenerContext listenerContext) {
        super(ManagedCall.contextOf(streamListener.this$0));
        this.listener = streamListener;
    }

    @Override
    public void execute() {
        TimedKey timedKey = this.listener.this$0.tag;
        hl0.a.getClass();
        try {
            ManagedCall.StreamListener streamListener = this.listener;
            if (streamListener.closeStatus == null) {
                try {
                    streamListener.observer.onReady();
                } catch (Throwable error) {
                    ManagedCall.StreamListener.closeWithStatus(this.listener, CallStatus.ERROR.withCause(error).withDescription("Failed to call onReady."));
                }
            }
        } finally {
            TimedKey timedKey2 = this.listener.this$0.tag;
            hl0.a.getClass();
        }
    }
}
