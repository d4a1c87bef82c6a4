/*
 * Hot subject that forwards each onNext value to every subscriber present at that moment and gives
 * late subscribers only the terminal signal. Subscribers live in an array in an AtomicReference,
 * replaced copy-on-write through compare-and-set loops, so emission walks a snapshot without
 * locking. Swapping in TERMINATED ends the subject; error is set before that swap, so a late
 * subscriber that finds TERMINATED reports the error rather than completion.
 */
package app.lens;

import com.belrorix.camerakit.internal.hq8;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject4<T> extends SerializedSubject<T> {
    /**
     * Two distinct zero-length arrays: identity, not length, tells a terminated subject from one
     * with no subscribers.
     */
    public static final hq8[] TERMINATED = new hq8[0];
    public static final hq8[] EMPTY = new hq8[0];
    public Throwable error;
    public final AtomicReference<hq8<T>[]> subscribers = new AtomicReference<hq8<T>[]>(EMPTY);

    public static <T> PublishSubject4<T> create() {
        return new PublishSubject4<T>();
    }

    /**
     * Removes one subscription by identity; returns without change if the subject is terminated or
     * empty or the subscription is absent.
     */
    public void remove(hq8<T> subscription) {
        while (true) {
            hq8<T>[] subscriptionArr = this.subscribers.get();
            if (subscriptionArr != TERMINATED && subscriptionArr != EMPTY) {
                int length = subscriptionArr.length;
                int i = -1;
                int i2 = 0;
                while (true) {
                    if (i2 >= length) {
                        break;
                    } else if (subscriptionArr[i2] == subscription) {
                        i = i2;
                        break;
                    } else {
                        ++i2;
                    }
                }
                if (i < 0) {
                    return;
                }
                hq8[] subscriptionArr2;
                // Removing the last subscription reuses EMPTY so the empty state keeps one
                // identity.
                if (length == 1) {
                    subscriptionArr2 = EMPTY;
                } else {
                    subscriptionArr2 = new hq8[length - 1];
                    // Copies around index i; e.g. removing index 1 of [a, b, c] copies a, then c,
                    // giving [a, c].
                    System.arraycopy(subscriptionArr, 0, subscriptionArr2, 0, i);
                    System.arraycopy(subscriptionArr, i + 1, subscriptionArr2, i, (length - i) - 1);
                }
                // A failed compare-and-set means another thread changed the array, so the loop
                // reloads and searches again.
                if (this.subscribers.compareAndSet(subscriptionArr, subscriptionArr2)) {
                    return;
                }
            } else {
                return;
            }
        }
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        hq8 subscription = new hq8<>(observer, this);
        // onSubscribe runs before the subscription is added, so the observer may set its flag
        // early; the check after adding catches that.
        observer.onSubscribe(subscription);
        boolean added;
        while (true) {
            hq8<T>[] current = this.subscribers.get();
            added = false;
            if (current == TERMINATED) {
                break;
            }
            int length = current.length;
            hq8[] next = new hq8[length + 1];
            System.arraycopy(current, 0, next, 0, length);
            next[length] = subscription;
            if (this.subscribers.compareAndSet(current, next)) {
                added = true;
                break;
            }
        }
        if (added) {
            // A set flag, the same one that makes onNext skip it, means it should not stay
            // registered, so it is taken back out.
            if (subscription.get()) {
                remove(subscription);
            }
        } else {
            // Adding fails only when the subject has terminated, so the stored terminal signal is
            // replayed.
            Throwable error = this.error;
            if (error != null) {
                observer.onError(error);
            } else {
                observer.onComplete();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Objects.requireNonNull(throwable, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        Object current = this.subscribers.get();
        hq8[] terminated = TERMINATED;
        // An error after termination goes to the global hook, not to any observer.
        if (current == terminated) {
            ReactiveHooks.reportError(throwable);
            return;
        }
        this.error = throwable;
        // getAndSet hands the array to one caller only; a racing terminal call gets TERMINATED,
        // which is empty, and signals no one.
        for (hq8 subscription : this.subscribers.getAndSet(terminated)) {
            // Subscribers with the flag set get no signal, so their error goes to the hook
            // instead.
            if (subscription.get()) {
                ReactiveHooks.reportError(throwable);
            } else {
                subscription.l.onError(throwable);
            }
        }
    }

    @Override
    public void onComplete() {
        Object current = this.subscribers.get();
        hq8[] terminated = TERMINATED;
        if (current == terminated) {
            return;
        }
        for (hq8 subscription : this.subscribers.getAndSet(terminated)) {
            if (!subscription.get()) {
                subscription.l.onComplete();
            }
        }
    }

    @Override
    public void onNext(T t) {
        Objects.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Walks a snapshot: a subscriber added during the loop misses this value, and after
        // termination the snapshot is empty.
        for (hq8 subscription : subscribers.get()) {
            if (!subscription.get()) {
                subscription.l.onNext(t);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A disposable arriving after termination is disposed at once.
        if (subscribers.get() == TERMINATED) {
            d.dispose();
        }
    }
}
