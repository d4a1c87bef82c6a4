package app.lens;

import com.belrorix.camerakit.internal.fo8;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class EmissionHelper {

    public static void terminateSubscriberWithError(ResultObserver<?> subscriber, Throwable error, AtomicInteger counter, fo8 errors) {
        if (AtomicErrors.tryAddError(errors, error)) {
            if (counter.getAndIncrement() == 0) {
                subscriber.onError(errors.a());
            }
        } else {
            ReactiveHooks.reportError(error);
        }
    }


    public static void terminateObserverWithError(Observer3<?> observer, Throwable error, AtomicInteger counter, fo8 errors) {
        if (AtomicErrors.tryAddError(errors, error)) {
            if (counter.getAndIncrement() == 0) {
                observer.onError(errors.a());
            }
        } else {
            ReactiveHooks.reportError(error);
        }
    }


    public static <T> void emitValueToSubscriber(ResultObserver<? super T> subscriber, T value, AtomicInteger counter, fo8 errors) {
        if (counter.get() == 0 && counter.compareAndSet(0, 1)) {
            subscriber.onNext(value);
            if (counter.decrementAndGet() != 0) {
                Throwable error = errors.a();
                if (error != null) {
                    subscriber.onError(error);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }

    public static <T> void emitValueToObserver(Observer3<? super T> observer, T value, AtomicInteger counter, fo8 errors) {
        if (counter.get() == 0 && counter.compareAndSet(0, 1)) {
            observer.onNext(value);
            if (counter.decrementAndGet() != 0) {
                Throwable error = errors.a();
                if (error != null) {
                    observer.onError(error);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    public static void completeSubscriber(ResultObserver<?> subscriber, AtomicInteger counter, fo8 errors) {
        if (counter.getAndIncrement() == 0) {
            Throwable error = errors.a();
            if (error != null) {
                subscriber.onError(error);
            } else {
                subscriber.onComplete();
            }
        }
    }


    public static void completeObserver(Observer3<?> observer, AtomicInteger counter, fo8 errors) {
        if (counter.getAndIncrement() == 0) {
            Throwable error = errors.a();
            if (error != null) {
                observer.onError(error);
            } else {
                observer.onComplete();
            }
        }
    }

}
