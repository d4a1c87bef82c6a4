package app.lens;

import rf.EventConsumer;

public final class LensEventSink2<T> implements EventConsumer {
    public static final LensEventSink2 instance = new LensEventSink2<>();

    @Override
    public void accept(Object obj) {
        com.belrorix.camerakit.lenses.e_2 lensContentEvent = (com.belrorix.camerakit.lenses.e_2) obj;
    }
}
