package app.lens;

/**
 * Delivers received headers to the listener's observer; a failure while doing so fails the call.
 */
public final class HeaderReadTask extends ScopedRunnable2 {

    public final StreamCall.Listener parent;
    public final HeadersMetadata headers;

    public HeaderReadTask(StreamCall.Listener parent, CallContext ctx, HeadersMetadata headers) {
        this.parent = parent;
        this.headers = headers;
        super(StreamCall.contextOf(parent.this$0));
    }

    @Override
    public void execute() {

        TimedKey tag = this.parent.this$0.tag;
        TraceMarks.backend.getClass();
        try {
            StreamCall.Listener listener = this.parent;
            if (listener.error == null) {
                try {
                    listener.observer.onHeaders(this.headers);
                } catch (Throwable e) {
                    StreamCall.Listener.failWith(this.parent,
                            CallStatus.DEFAULT.withCause(e).withDescription("Failed to read headers"));
                }
            }
        } finally {
            TimedKey endTag = this.parent.this$0.tag;
            TraceMarks.backend.getClass();
        }
    }
}
