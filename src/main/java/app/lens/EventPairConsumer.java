package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class EventPairConsumer<T> implements ValueConsumer2 {
    public static final EventPairConsumer INSTANCE = new EventPairConsumer<>();

    @Override
    public void accept(Object value) {
        wq8 pair = (wq8) value;
        ((LensResultConsumer2) pair.l).accept((AbstractSchemaBuilder) pair.m);
    }
}
