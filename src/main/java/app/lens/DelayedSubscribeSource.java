package app.lens;

import com.belrorix.camerakit.internal.DisposableObserverWrapper;
import com.belrorix.camerakit.internal.DisposableHelper;

public final class DelayedSubscribeSource<T> extends AbstractObservableWithUpstream<T, T>{
    public final Scheduler scheduler;

    public DelayedSubscribeSource(ObservableSource2<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer3<? super T> subscriber) {
        DisposableObserverWrapper<T> wrapper = new DisposableObserverWrapper<T>(subscriber);
        subscriber.onSubscribe(wrapper);
        Disposable disposable = scheduler.scheduleDirect(new SubscribeTask(wrapper));
        DisposableHelper.setOnce(wrapper, disposable);
    }

    public final class SubscribeTask implements Runnable {
        public final DisposableObserverWrapper<T> subscriber;

        public SubscribeTask(DisposableObserverWrapper<T> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void run() {
            source.subscribe(subscriber);
        }
    }
}
