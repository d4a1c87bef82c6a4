/*
 * Hands each accepted value to every consumer in the array, in array order.
 */
package app.lens;

import callbacks.Consumer;

public final class CompositeConsumer<T> implements Consumer<T> {

    public final Consumer[] consumers;

    public CompositeConsumer(Consumer[] consumers) {
        this.consumers = consumers;
    }

    @Override
    public final void accept(T t) {
        // If a consumer throws, the loop stops and later consumers don't receive the value.
        for (Consumer consumer : consumers) {
            consumer.accept(t);
        }
    }
}
