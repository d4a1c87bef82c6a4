package app.lens;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedObserver2 implements CompletableObserver {
    public final CompletableObserver upstream;
    public final CompositeDisposable disposables;
    public final AtomicBoolean disposed;
    public final Disposable disposable;

    // Completes the upstream at most once
    public final void disposeOnce() {
        if (this.disposed.compareAndSet(false, true)) {
            this.upstream.onComplete();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposables.add(this.disposable);
        this.upstream.onSubscribe(d);
    }

    @Override
    public void onError(Throwable throwable) {
        this.disposables.remove(this.disposable);
        this.upstream.onError(throwable);
    }

    @Override
    public void onComplete() {
        this.disposables.remove(this.disposable);
        disposeOnce();
    }

    public GuardedObserver2(CompletableObserver completableObserver, CompositeDisposable compositeDisposable) {
        this.upstream = completableObserver;
        this.disposables = compositeDisposable;
        this.disposed = new AtomicBoolean(false);
        this.disposable = Disposables.fromAction(this::disposeOnce);
    }
}
