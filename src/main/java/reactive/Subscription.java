package reactive;

/**
 * Links a {@link Subscriber} to a {@link Publisher}.
 *
 * @see Publisher
 */
public interface Subscription {

    /**
     * Requests more items.
     *
     * @param n the number of additional items requested
     */
    void request(long n);

    /**
     * Cancels the subscription.
     */
    void cancel();
}
