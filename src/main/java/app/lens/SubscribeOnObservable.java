package app.lens;

import com.belrorix.camerakit.internal.nb8;
import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable<T> extends k23<T, T> {

    public final p91 scheduler;

    public SubscribeOnObservable(bn6<T> bn6, p91 scheduler) {
        super(bn6);
        this.scheduler = scheduler;
    }

    @Override
    public void k(fz5<? super T> observer) {
        nb8 parent = new nb8<>(observer);
        observer.a(parent);
        z18.a((AtomicReference) parent.l, this.scheduler.c(new SubscribeTask<>(parent, this.a)));
    }
}
