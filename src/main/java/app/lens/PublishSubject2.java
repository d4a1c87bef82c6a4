package app.lens;

import com.belrorix.camerakit.internal.eh8;
import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject2<T> implements Observer3<T>, Disposable {
    public final AtomicReference<PublishSubject2<T>> parent;
    public final AtomicReference<Disposable> upstream = new AtomicReference();
    public final AtomicBoolean done;
    public final AtomicReference<eh8<T>[]> subscribers;
    public static final eh8[] EMPTY = new eh8[0];
    public static final eh8[] TERMINATED = new eh8[0];

    public PublishSubject2(AtomicReference<PublishSubject2<T>> parent) {
        this.subscribers = new AtomicReference((Object[])EMPTY);
        this.parent = parent;
        this.done = new AtomicBoolean();
    }

    @Override
    public void onSubscribe(Disposable d) {
        z18.c(this.upstream, d);
    }

    @Override
    public void onNext(T t) {
        eh8[] current = (eh8[])this.subscribers.get();
        int count = current.length;

        for(int index = 0; index < count; ++index) {
            eh8<T> inner = current[index];
            inner.l.onNext(t);
        }

    }

    @Override
    public void onError(Throwable t) {
        this.parent.compareAndSet(this, null);
        eh8<T>[] andSet = (eh8<T>[])this.subscribers.getAndSet(TERMINATED);
        if (andSet.length != 0) {
            for(int i = 0; i < andSet.length; ++i) {
                eh8<T> inner = andSet[i];
                inner.l.onError(t);
            }
        } else {
            ReactiveHooks.reportError(t);
        }
    }


    @Override
    public void onComplete() {
        this.parent.compareAndSet(this, null);
        eh8<T>[] terminated = (eh8[])this.subscribers.getAndSet(TERMINATED);

        for(int index = 0; index < terminated.length; ++index) {
            eh8<T> inner = terminated[index];
            inner.l.onComplete();
        }

    }

    public void remove(eh8<T> target) {
        eh8[] current;
        eh8[] next;
        do {
            current = (eh8[])this.subscribers.get();
            int length = current.length;
            if (length == 0) {
                return;
            }

            int found = -1;

            int index;
            for(index = 0; index < length; ++index) {
                if (current[index].equals(target)) {
                    found = index;
                    break;
                }
            }

            if (found < 0) {
                return;
            }

            if (length == 1) {
                next = EMPTY;
            } else {
                eh8[] copy = new eh8[length - 1];
                System.arraycopy(current, 0, copy, 0, found);
                System.arraycopy(current, found + 1, copy, found, length - found - 1);
                next = copy;
            }
        } while(!this.subscribers.compareAndSet(current, next));

    }

    @Override
    public void dispose() {
        eh8[] andSet = (eh8[])this.subscribers.getAndSet(TERMINATED);
        if (andSet != TERMINATED) {
            this.parent.compareAndSet(this, null);
            z18.a(this.upstream);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.subscribers.get() == TERMINATED;
    }
}
