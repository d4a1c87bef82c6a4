package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class PairConsumer2<T> implements ValueConsumer2 {
    public static final PairConsumer2 INSTANCE = new PairConsumer2<>();

    @Override
    public void accept(Object obj) {
        Pair2 pair = (Pair2) obj;
        ((Receiver) pair.first).accept((Event) pair.second);
    }
}
