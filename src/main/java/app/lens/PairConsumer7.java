package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class PairConsumer7<T> implements ValueConsumer2 {
    public static final PairConsumer7 INSTANCE = new PairConsumer7();

    @Override
    public void accept(Object t) {
        Pair2 pair = (Pair2) t;
        ((TvStateStream) pair.first).accept((SealedBase) pair.second);
    }
}
