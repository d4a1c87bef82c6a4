package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class PairConsumerInvoker<T> implements ValueConsumer2 {
    public static final PairConsumerInvoker INSTANCE = new PairConsumerInvoker();

    @Override
    public void accept(Object o) {
        Pair2 pair = (Pair2) o;
        LensResultConsumer lensResultConsumer = (LensResultConsumer) pair.first;
        lensResultConsumer.accept((EmptyAction6) pair.second);
    }
}
