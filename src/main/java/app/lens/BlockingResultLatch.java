package app.lens;

import java.util.concurrent.CountDownLatch;

public abstract class BlockingResultLatch<T> extends CountDownLatch implements Observer3<T>, Disposable {
    public T value;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean disposed;

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    public BlockingResultLatch() {
        super(1);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.upstream = disposable;
        if (this.disposed) {
            disposable.dispose();
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        Disposable disposable = this.upstream;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
