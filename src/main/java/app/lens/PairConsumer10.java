package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class PairConsumer10<T> implements ValueConsume2 {
    public static final PairConsumer10 INSTANCE = new PairConsumer10<>();

    @Override
    public void accept(Object obj) {
        wq8 pair = (wq8) obj;
        ItemConsumer itemConsumer = (ItemConsumer) pair.l;
        itemConsumer.accept((AbstractEmptyBase3) pair.m);
    }
}
