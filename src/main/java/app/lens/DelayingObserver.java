/*
 * Re-emits each upstream signal on the given scheduler after a fixed delay, so values, completion
 * and, when delayError is set, errors arrive delay units later. Without delayError an error is
 * scheduled at zero delay, ahead of values still waiting out theirs. Once onError or onComplete
 * reaches downstream the scheduler is disposed, and dispose stops both the upstream and the
 * scheduler.
 */
package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;

import java.util.concurrent.TimeUnit;

public final class DelayingObserver<T> implements Observer3<T>, Disposable {
    public final Observer3<? super T> downstream;
    public final long delay;
    public final TimeUnit unit;
    public final AbstractScheduler scheduler;
    public final boolean delayError;

    public Disposable upstream;

    public DelayingObserver(Observer3<? super T> actual, long delay, TimeUnit unit, AbstractScheduler scheduler,
                     boolean delayError) {
        this.downstream = actual;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The upstream is stored and downstream subscribed only if DisposableHelper.set accepts d;
        // otherwise nothing is forwarded.
        if (DisposableHelper.set(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        // Each value gets its own task: with a delay of 200 ms, a value received at t=0 reaches
        // downstream at t=200.
        scheduler.scheduleDirect(new OnNextTask(t), delay, unit);
    }

    @Override
    public void onError(Throwable imgDesc) {
        scheduler.scheduleDirect(new OnErrorTask(imgDesc), this.delayError ? delay : 0, unit);
    }

    @Override
    public void onComplete() {
        scheduler.scheduleDirect(new OnCompleteTask(), delay, unit);
    }

    @Override
    public void dispose() {
        upstream.dispose();
        scheduler.dispose();
    }

    @Override
    public boolean isDisposed() {
        // Reflects the scheduler, which becomes disposed on dispose or after a terminal signal.
        return scheduler.isDisposed();
    }


    public final class OnNextTask implements Runnable {
        public final T value;

        public OnNextTask(T value) {
            this.value = value;
        }

        @Override
        public void run() {
            downstream.onNext(value);
        }
    }

    public final class OnErrorTask implements Runnable {
        public final Throwable e;

        public OnErrorTask(Throwable e) {
            this.e = e;
        }

        @Override
        public void run() {
            // The finally block disposes the scheduler even when downstream.onError throws.
            try {
                downstream.onError(e);
            } finally {
                scheduler.dispose();
            }
        }
    }

    public final class OnCompleteTask implements Runnable {
        @Override
        public void run() {
            try {
                downstream.onComplete();
            } finally {
                scheduler.dispose();
            }
        }
    }
}
