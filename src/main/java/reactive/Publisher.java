package reactive;

/**
 * A data producer that produces items to be consumed by a Subscriber.
 *
 * @param <T> the type of items produced by this publisher class
 * @see Subscriber
 */
public interface Publisher<T> {

    /**
     * Requests this Publisher to start streaming items to the provided Subscriber.
     */
    void subscribe(Subscriber<? super T> subscriber);
}
