/*
 * Wraps a downstream Observer3 so that a subscribe callback runs before any event reaches it, and
 * a dispose action runs at most once. The disposable field also serves as the terminal state:
 * onError, onComplete and dispose set it to DISPOSED. Downstream receives this wrapper rather than
 * the upstream Disposable.
 */
package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.EmptyDisposable;

/**
 * Observer that forwards events downstream and runs callbacks on subscribe and on dispose.
 *
 * @param <T> the value type
 */
public final class LambdaObserver<T>
        implements Observer3<T>, Disposable {

    public final Observer3<? super T> downstream;

    public final ValueConsumer2<? super Disposable> onSubscribe;

    public final Task onDispose;

    public Disposable disposable;

    public LambdaObserver(Observer3<? super T> actualObserver,
                          ValueConsumer2<? super Disposable> onSubscribe, Task onDispose) {
        this.downstream = actualObserver;
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void onSubscribe(Disposable d) {
        try {
            onSubscribe.accept(d);
        } catch (Throwable ex) {
            FatalErrors.rethrowIfFatal(ex);
            d.dispose();
            this.disposable = DisposableHelper.DISPOSED;
            EmptyDisposable.error(ex, downstream);
            return;
        }

        if (DisposableHelper.setOnce(this.disposable, d)) {
            this.disposable = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T value) {
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        // An error that arrives after termination goes to ReactiveHooks.reportError; a late
        // onComplete is simply ignored.
        if (disposable != DisposableHelper.DISPOSED) {
            disposable = DisposableHelper.DISPOSED;
            downstream.onError(e);
        } else {
            ReactiveHooks.reportError(e);
        }
    }

    @Override
    public void onComplete() {
        if (disposable != DisposableHelper.DISPOSED) {
            disposable = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        Disposable s = disposable;
        if (s != DisposableHelper.DISPOSED) {
            // DISPOSED is set before onDispose runs, so a repeated or reentrant dispose does
            // nothing. A non-fatal throw from onDispose is reported, and upstream is still
            // disposed.
            disposable = DisposableHelper.DISPOSED;
            try {
                onDispose.run();
            } catch (Throwable ex) {
                FatalErrors.rethrowIfFatal(ex);
                ReactiveHooks.reportError(ex);
            }
            s.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }

}
