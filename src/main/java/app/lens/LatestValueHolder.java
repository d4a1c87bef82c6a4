package app.lens;

public final class LatestValueHolder<T> implements Observer3<T>, ResultObserver<T> {

    public volatile T value;

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSubscribe(Cancellable2 cancellable2) {
    }

    @Override
    public void onError(Throwable e) {
        value = null;
    }

    @Override
    public void onComplete() {
        value = null;
    }

    @Override
    public void onNext(T value) {
        this.value = value;
    }
}
