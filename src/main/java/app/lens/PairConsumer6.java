package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class PairConsumer6<T> implements ValueConsumer2 {
    public static final PairConsumer6 INSTANCE = new PairConsumer6<>();

    @Override
    public void accept(Object obj) {
        wq8 pair = (wq8) obj;
        Object component1 = pair.l;
        ((LensStateConsumer) pair.m).accept(component1);
    }
}
