package reactive;

/**
 * Receives items and terminal signals from a {@link Publisher}.
 *
 * @param <T> the type of items received by this Subscriber class
 * @see Publisher
 * @see Subscription
 */
public interface Subscriber<T> {

    /**
     * Called with the subscription that links this Subscriber to a Publisher.
     *
     * @param subscription the subscription used to request items or cancel
     */
    void onSubscribe(Subscription subscription);

    /**
     * Receives the next item.
     *
     * @param t the element signaled
     */
    void onNext(T t);

    /**
     * Reports a terminal error.
     *
     * @param t the error
     */
    void onError(Throwable t);

    /**
     * Reports that no more items will be sent.
     */
    void onComplete();

}
