/*
 * Shared stateless consumer: it casts pair.l to ValueReceiver and hands it pair.m, cast to
 * ReceivedValue.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class PairDispatcher<T> implements EventConsumer {
    public static final PairDispatcher INSTANCE = new PairDispatcher<>();

    @Override
    public void accept(Object o) {
        wq8 pair = (wq8) o;
        ((ValueReceiver) pair.l).accept((ReceivedValue) pair.m);
    }
}
