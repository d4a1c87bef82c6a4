package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class ResultConsumer2<T> implements ValueConsumer2 {
    public static final ResultConsumer2 INSTANCE = new ResultConsumer2<>();

    @Override // app.lens.ValueConsumer2
    public void accept(Object obj) {
        Pair2 pair = (Pair2) obj;
        ((ResultListener) pair.first).accept((ResultBase2) pair.second);
    }
}
