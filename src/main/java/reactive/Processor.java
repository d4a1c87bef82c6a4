package reactive;

/**
 * A processor is a subscriber and a publisher at the same time: it receives
 * items as a subscriber and publishes results to its downstream subscribers.
 *
 * @param <T> the type of items received by this processor
 * @param <R> the type of items produced by this processor
 */
public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {
}
