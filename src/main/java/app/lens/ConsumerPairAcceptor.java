package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class ConsumerPairAcceptor<T> implements ValueConsumer2 {
    public static final ConsumerPairAcceptor INSTANCE = new ConsumerPairAcceptor<>();

    @Override
    public final void accept(Object obj) {
        wq8 pair = (wq8) obj;
        ((ConfigSource) pair.l).accept((QueryBase) pair.m);
    }
}
