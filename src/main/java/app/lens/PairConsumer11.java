package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class PairConsumer11<T> implements ValueConsumer2 {
    public static final PairConsumer11 INSTANCE = new PairConsumer11<>();

    @Override
    public void accept(Object o) {
        Pair2 pair2 = (Pair2) o;
        ((ResultConsumer) pair2.first).accept((ResultValue) pair2.second);
    }
}
