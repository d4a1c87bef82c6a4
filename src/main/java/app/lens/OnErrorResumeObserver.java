package app.lens;

import com.belrorix.camerakit.internal.d28;
import com.belrorix.camerakit.internal.g18;
import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.atomic.AtomicReference;

public final class OnErrorResumeObserver<T> implements Observer3<T> {
    public final Observer3<? super T> downstream;
    public final Function<? super Throwable, ? extends ObservableSource2<? extends T>> resumeFunction;
    public final d28 disposables;
    public boolean done;
    public boolean inError;

    public OnErrorResumeObserver(Observer3<? super T> downstream, Function<? super Throwable, ? extends ObservableSource2<? extends T>> resumeFunction, boolean delayError) {
        this.downstream = downstream;
        this.resumeFunction = resumeFunction;
        this.disposables = new d28();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        z18.a((AtomicReference) this.disposables, disposable);
    }

    @Override
    public void onNext(T value) {
        Observer3<? super T> downstream = this.downstream;
        if (this.done) return;
        downstream.onNext(value);
    }
    @Override
    public void onError(Throwable e) {
        if (this.inError) {
            if (this.done) {
                ReactiveHooks.reportError(e);
            } else {
                this.downstream.onError(e);
            }
            return;
        }

        ObservableSource2<? extends T> resume;
        this.inError = true;
        try {
            resume = this.resumeFunction.apply(e);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            downstream.onError(new g18(e, ex));
            return;
        }
        if (resume == null) {
            NullPointerException npe = new NullPointerException("Observable is null");
            npe.initCause(e);
            downstream.onError(npe);
            return;
        }
        resume.subscribe(this);
    }

    @Override
    public void onComplete() {
        if (this.done) return;
        this.done = true;
        this.inError = true;
        this.downstream.onComplete();
    }}
