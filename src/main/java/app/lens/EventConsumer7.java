package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class EventConsumer7<T> implements ValueConsumer2 {
    public static final EventConsumer7 INSTANCE = new EventConsumer7();

    @Override
    public void accept(Object obj) {
        wq8 pair = (wq8) obj;
        ((ShowStateConsumer) pair.l).accept((ShowStateBase) pair.m);
    }
}
