package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class PairDispatchConsumer<T> implements ValueConsumer {
    public static final PairDispatchConsumer INSTANCE = new PairDispatchConsumer<>();

    @Override
    public void accept(Object obj) {
        wq8 pair = (wq8) obj;
        PendingResult result = (PendingResult) pair.l;
        ((ResultSink) pair.m).accept(result);
    }
}
