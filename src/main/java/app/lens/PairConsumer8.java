package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class PairConsumer8<T> implements ValueConsumer2 {
    public static final PairConsumer8 INSTANCE = new PairConsumer8();

    @Override
    public void accept(Object obj) {
        Pair2 pair2 = (Pair2) obj;
        ((Sink) pair2.second).accept((BaseDecoder) pair2.first);
    }

    public PairConsumer8() {
    }
}
