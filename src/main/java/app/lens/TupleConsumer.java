package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class TupleConsumer<T> implements ValueConsumer2 {

    public static final TupleConsumer INSTANCE = new TupleConsumer();

    @Override
    public void accept(Object o) {
        wq8 result = (wq8) o;
        ((ValueConsumer)result.l).accept((ViewStateBase)result.m);
    }
}
