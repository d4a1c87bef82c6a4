package app.lens;

import com.belrorix.camerakit.internal.CancellableObserver;

public final class ScopedObservable<T> extends UpstreamObservable<T, T> {
    public final Scheduler scheduler;

    public ScopedObservable(ObservableSource2<T> parent, Scheduler fallbackScheduler) {
        super(parent);
        this.scheduler = fallbackScheduler;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        CancellableObserver<T> cancellableObserver = new CancellableObserver<>(observer, scheduler);
        source.subscribe(cancellableObserver);
    }

}
