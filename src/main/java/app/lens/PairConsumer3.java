package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class PairConsumer3<T> implements ValueConsumer {
    @Override
    public void accept(Object o) {
        Pair2 it = (Pair2) o;
        ((ActionStream) it.first).accept((AbstractBase10) it.second);
    }

    public static final PairConsumer3 INSTANCE = new PairConsumer3<>();

}
