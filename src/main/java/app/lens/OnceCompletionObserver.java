package app.lens;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceCompletionObserver implements CompletionObserver {
    public final DisposableSet disposables;
    public final AtomicBoolean done;
    public final CompletionObserver downstream;

    public OnceCompletionObserver(DisposableSet disposables, AtomicBoolean atomicBoolean, CompletionObserver completionObserver) {
        this.disposables = disposables;
        this.done = atomicBoolean;
        this.downstream = completionObserver;
    }

    @Override
    public void onComplete() {
        if (done.compareAndSet(false, true)) {
            disposables.dispose();
            downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (done.compareAndSet(false, true)) {
            disposables.dispose();
            downstream.onError(throwable);
        } else {
            ReactiveHooks.reportError(throwable);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }
}
