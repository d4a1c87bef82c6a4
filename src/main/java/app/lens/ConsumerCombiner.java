/*
 * Shared singleton that bundles several ValueConsumer2 instances into one CompositeConsumer.
 */
package app.lens;

public final class ConsumerCombiner {
    public static final ConsumerCombiner INSTANCE = new ConsumerCombiner();

    public final ValueConsumer2 combine(ValueConsumer2... consumers) {
        Preconditions6.checkNotNull(consumers, "consumers");
        return new CompositeConsumer<>(consumers);
    }
}
