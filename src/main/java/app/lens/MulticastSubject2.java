package app.lens;

import com.belrorix.camerakit.internal.fq8;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MulticastSubject2 extends BaseCompletable implements CompletionObserver {
    public static final fq8[] EMPTY_SUBSCRIBERS = new fq8[0];
    public static final fq8[] TERMINATED_SUBSCRIBERS = new fq8[0];
    public final AtomicBoolean done = new AtomicBoolean();
    public Throwable error;
    public final AtomicReference<fq8[]> subscribers =
            new AtomicReference<>(EMPTY_SUBSCRIBERS);

    @Override
    public void onError(Throwable throwable) {
        Objects.requireNonNull(throwable,
                "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        if (this.done.compareAndSet(false, true)) {
            this.error = throwable;
            for (fq8 subscriber : subscribers.getAndSet(TERMINATED_SUBSCRIBERS)) {
                subscriber.l.onError(throwable);
            }
            return;
        }
        ReactiveHooks.reportError(throwable);
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        fq8 subscriber = new fq8(observer, this);
        observer.onSubscribe(subscriber);

        // Add the new subscriber unless the subject has already terminated
        boolean subscribed = false;
        while (true) {
            fq8[] current = this.subscribers.get();
            if (current == TERMINATED_SUBSCRIBERS) {
                break;
            }

            int n = current.length;
            fq8[] next = new fq8[n + 1];
            System.arraycopy(current, 0, next, 0, n);
            next[n] = subscriber;

            if (this.subscribers.compareAndSet(current, next)) {
                subscribed = true;
                break;
            }
        }

        if (subscribed) {
            // The subscriber may have been disposed while it was being added
            if (subscriber.o()) {
                remove(subscriber);
            }
        } else {
            // Already terminated: replay the terminal event to the new observer
            Throwable throwable = this.error;
            if (throwable != null) {
                observer.onError(throwable);
            } else {
                observer.onComplete();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {

        if (this.subscribers.get() == TERMINATED_SUBSCRIBERS) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {

        if (this.done.compareAndSet(false, true)) {
            for (fq8 subscriber : subscribers.getAndSet(TERMINATED_SUBSCRIBERS)) {
                subscriber.l.onComplete();
            }
        }
    }

    public void remove(fq8 subscriber) {
        fq8[] current, next;

        do {
            current = subscribers.get();

            int n = current.length;
            if (n == 0) {
                return;
            }

            int index = -1;
            for (int i = 0; i < n; i++) {
                if (current[i] == subscriber) {
                    index = i;
                    break;
                }
            }

            if (index < 0) {
                return;
            }

            if (n == 1) {
                next = EMPTY_SUBSCRIBERS;
            } else {

                next = new fq8[n - 1];
                System.arraycopy(current, 0, next, 0, index);
                System.arraycopy(current, index + 1, next, index, n - index - 1);
            }
        } while (!this.subscribers.compareAndSet(current, next));
    }
}
