package app.lens;

import java.util.concurrent.Callable;

public final class ReadyCheckCallable<V> implements Callable {
    public final LensEventHub source;

    @Override
    public Object call() {
        ty6 idleEvents = this.source.events.H(new yy1<>(LensIdleEvent.class)).i(LensIdleEvent.class);
        ol5.e(idleEvents, "ofType(R::class.java)");
        return ty6.q(idleEvents.M(1L).q0(CoreInitializer.INSTANCE).s0(Boolean.TRUE).x0(new LensCollectionsHintMapper<>(this)), IdleFallback.INSTANCE).e0();
    }

    public ReadyCheckCallable(LensEventHub lensEventHub) {
        this.source = lensEventHub;
    }
}
