package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class SessionEventConsumer<T> implements ValueConsumer2 {
    public static final SessionEventConsumer INSTANCE = new SessionEventConsumer();

    @Override
    public final void accept(Object obj) {
        ((SessionEventSink) ((Pair2) obj).first).accept((SessionEvent) ((Pair2) obj).second);
    }
}
