package app.lens;

import java.util.concurrent.CountDownLatch;

public final class BlockingSingleObserver<T> extends CountDownLatch implements Observer2<T>, CompletableObserver, Observer<T> {
    public T value;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean cancelled;

    public BlockingSingleObserver() {
        super(1);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.upstream = disposable;
        if (this.cancelled) {
            disposable.dispose();
        }
    }

    @Override
    public void onNext2(T value) {
        this.value = value;
        countDown();
    }

    @Override
    public void onError(Throwable throwable) {
        this.error = throwable;
        countDown();
    }

    @Override
    public void onComplete() {
        countDown();
    }

    public T blockingGet() {
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException e) {
                dispose();
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        Throwable throwable = this.error;
        if (throwable == null) {
            return this.value;
        }
        throw ExceptionHelper.wrapOrThrow(throwable);
    }

    public void dispose() {
        this.cancelled = true;
        Disposable disposable = this.upstream;
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
