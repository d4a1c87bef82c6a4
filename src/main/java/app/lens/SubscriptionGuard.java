package app.lens;

import com.belrorix.camerakit.internal.a28;

public final class SubscriptionGuard<T> implements Observer2<T> {

    public final Observer2<? super T> downstream;
    public final ValueConsumer2<? super Disposable> onSubscribe;
    public boolean done;

    public SubscriptionGuard(Observer2<? super T> downstream, ValueConsumer2<? super Disposable> onSubscribe) {
        this.downstream = downstream;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onError(Throwable throwable) {
        if (done) {
            ReactiveHooks.reportError(throwable);
        } else {
            downstream.onError(throwable);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        try {
            onSubscribe.accept(disposable);
        } catch (Throwable throwable) {
            Exceptions.a(throwable);
            done = true;
            disposable.c();
            a28.a(throwable, downstream);
            return;
        }
        downstream.onSubscribe(disposable);
    }

    @Override
    public void onNext(T value) {
        if (done) {
            return;
        }
        downstream.onNext(value);
    }
}
