/*
 * Takes a pair whose first element is a builder consumer and whose second is a builder, and hands
 * the builder to that consumer.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class DispatchingConsumer<T> implements ValueConsumer2 {

    public static final DispatchingConsumer INSTANCE = new DispatchingConsumer<>();

    @Override
    public void accept(Object obj) {
        wq8 pair = (wq8) obj;
        ((BuilderConsumer) pair.l).accept((AbstractBuilderBase) pair.m);
    }
}
