package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class ProcessorConsumer<T> implements ValueConsumer2 {
    public static final ProcessorConsumer INSTANCE = new ProcessorConsumer<>();

    @Override
    public final void accept(Object obj) {
        wq8 pair = (wq8) obj;
        ((ProcessorHolder) pair.l).a().accept((ProcessorEvent) pair.m);
    }
}
