package app.lens;

/**
 * Creates an event stream that is driven by a handler.
 */
public final class HandlerObservable implements ObservableFactory {

    /**
     * A singleton instance of this class.
     */
    public static final HandlerObservable instance = new HandlerObservable();

    /**
     * Creates an event stream from the given handler.
     *
     * @param handler
     *            the handler that drives the stream.
     * @return the created event stream.
     */
    public EventStream<Object> observeHandler(
            final EventHandler<Boolean> handler) {
        Preconditions2.checkParameter(handler, "handler");
        Preconditions2.checkParameter(handler, "handler");
        EventStream<Object> iObservable = EventStream
                .create(new HandlerEmitterSubscriber<>(this, handler));
        Preconditions2.checkExpressionValueIsNotNull(iObservable,
                "Observable.create { emit\u2026}\n            }\n        }");
        return iObservable;
    }
}
