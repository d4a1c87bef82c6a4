package app.lens;

import com.belrorix.camerakit.internal.DisposableReferences;
import com.belrorix.camerakit.internal.SubscribeTaskObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledObservable2<T> extends ReactiveSource<T> {
    public final ValueSource<? extends T> source;
    public final Scheduler scheduler;

    public ScheduledObservable2(ValueSource<? extends T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        SubscribeTaskObserver task = new SubscribeTaskObserver<>(observer, this.source);
        observer.onSubscribe(task);
        Disposable disposable = this.scheduler.scheduleDirect(task);
        DisposableReferences.replace((AtomicReference) task.disposable, disposable);
    }
}
