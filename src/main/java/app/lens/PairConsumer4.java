package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class PairConsumer4<T> implements ValueConsumer2 {

    public static final PairConsumer4 INSTANCE = new PairConsumer4<>();

    @Override
    public void accept(Object value) {
        wq8 pair = (wq8) value;
        ((ThrowingConsumer1) pair.l).accept((NotifyType) pair.m);
    }
}
