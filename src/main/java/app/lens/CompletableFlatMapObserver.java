package app.lens;

import com.belrorix.camerakit.internal.fo8;
import com.belrorix.camerakit.internal.uc8;
import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableFlatMapObserver<T> implements Observer3<T>, Disposable {
    public static final uc8 DISPOSED = new uc8(null);
    public volatile boolean done;
    public final AtomicReference<uc8> currentInner;
    public final CompletionObserver downstream;
    public final fo8 errors;
    public final Mapper2<? super T, ? extends ExtensionMarker> mapper;
    public Disposable upstream;
    public CompletableFlatMapObserver(CompletionObserver observer, Mapper2<? super T, ? extends ExtensionMarker> mapper, boolean errorForUpstream) {
        this.downstream = observer;
        this.mapper = mapper;
        this.errors = new fo8();
        this.currentInner = new AtomicReference<>();
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
        uc8 ms = this.currentInner.getAndSet(DISPOSED);
        if (ms != null && ms != DISPOSED) {
            z18.a(ms);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.currentInner.get() == DISPOSED;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (z18.a(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (ThrowableHelper.addThrowable(this.errors, e)) {
            uc8 ms = this.currentInner.getAndSet(DISPOSED);
            if (ms != null && ms != DISPOSED) {
                z18.a(ms);
            }
            Throwable ex = this.errors.a();
            if (ex != ThrowableHelper.TERMINATED) {
                this.downstream.onError(ex);
            }
        } else {
            ReactiveHooks.reportError(e);
        }
    }

    @Override
    public void onComplete() {
        this.done = true;
        if (this.currentInner.get() == null) {
            Throwable ex = this.errors.a();
            if (ex == null) {
                this.downstream.onComplete();
            } else {
                this.downstream.onError(ex);
            }
        }
    }

    @Override
    public void onNext(T value) {
        ExtensionMarker o;
        uc8 ms;
        try {
            o = NullChecks.requireNonNull(this.mapper.apply(value), "The mapper returned a null CompletableSource");
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            this.upstream.dispose();
            onError(ex);
            return;
        }
        uc8 ms2 = new uc8(this);
        // Swap in the new inner observer unless already disposed
        do {
            ms = this.currentInner.get();
            if (ms == DISPOSED) {
                return;
            }
        } while (!this.currentInner.compareAndSet(ms, ms2));
        if (ms != null) {
            z18.a(ms);
        }
        ((BaseCompletable) o).subscribe(ms2);
    }
}
