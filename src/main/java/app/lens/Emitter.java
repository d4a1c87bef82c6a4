package app.lens;

/**
 * An observer that is handed the {@link Cancellable2} of its subscription.
 *
 * @param <T> the value type
 */
public interface Emitter<T> extends ResultObserver<T> {

    /**
     * Redeclared so that implementers receive a Cancellable2 handle.
     */
    @Override
    void onSubscribe(Cancellable2 c);
}
