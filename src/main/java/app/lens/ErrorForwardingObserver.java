package app.lens;

import com.belrorix.camerakit.internal.g18;

public final class ErrorForwardingObserver implements CompletionObserver {
    public final CompletionObserver downstream;
    public final CompletableOnError errorPredicate;

    public ErrorForwardingObserver(CompletableOnError errorPredicate, CompletionObserver downstream) {
        this.errorPredicate = errorPredicate;
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable th) {
        boolean recovered;
        try {
            recovered = this.errorPredicate.predicate.test(th);
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            this.downstream.onError(new g18(th, e));
            return;
        }
        if (recovered) {
            this.downstream.onComplete();
        } else {
            this.downstream.onError(th);
        }
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.downstream.onSubscribe(disposable);
    }
}
