package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class ActionConsumer5<T> implements Consumer2 {
    public static final ActionConsumer5 INSTANCE = new ActionConsumer5<>();

    @Override
    public void accept(Object obj) {
        wq8 wq = (wq8) obj;
        ((ConfigConsumer) wq.l).accept((AbstractConfig) wq.m);
    }
}
