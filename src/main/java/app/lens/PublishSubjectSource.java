/*
 * Attaches each observer to the PublishSubject2 held in a shared AtomicReference. A fresh subject
 * is created when that slot is empty or its subject is disposed. The process uses no locks:
 * compare-and-set on the reference picks the subject, and compare-and-set on the subject's
 * subscriber array adds the observer's eh8 wrapper.
 */
package app.lens;

import com.belrorix.camerakit.internal.eh8;

import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubjectSource<T> implements ObservableSource2<T> {
    public final AtomicReference<PublishSubject2<T>> head;

    public PublishSubjectSource(AtomicReference<PublishSubject2<T>> head) {
        this.head = head;
    }

    @Override
    public void subscribe(Observer3<? super T> observer) {
        eh8 subscriber = new eh8<>(observer);
        // The observer receives its wrapper before the wrapper is attached to any subject.
        observer.onSubscribe(subscriber);
        while (true) {
            PublishSubject2<T> publisher = head.get();
            if (publisher == null || publisher.isDisposed()) {
                PublishSubject2<T> next = new PublishSubject2<>(head);
                // If another thread replaced the slot first, the loop rereads it and uses that
                // subject instead of creating a second one.
                if (head.compareAndSet(publisher, next)) {
                    publisher = next;
                } else {
                    continue;
                }
            }
            // False means the chosen subject terminated before the add, so the loop starts over
            // and may create a new subject.
            if (subscribe(subscriber, publisher)) {
                break;
            }
        }
    }

    // Adds the subscriber to the publisher's array; returns false once the publisher has terminated.
    private static <T> boolean subscribe(eh8 subscriber, PublishSubject2<T> publisher) {
        while (true) {
            eh8[] as = (eh8[]) publisher.subscribers.get();
            // The EMPTY_SUBSCRIBERS sentinel marks a terminated subject that accepts no new
            // subscribers.
            if (as == PublishSubject2.EMPTY_SUBSCRIBERS) {
                return false;
            }
            int n = as.length;

            // Copy-on-write: a new array one slot longer is built (2 subscribers become 3) and
            // swapped in only if the array did not change meanwhile; otherwise the loop retries.
            eh8[] bs = new eh8[n + 1];
            System.arraycopy(as, 0, bs, 0, n);
            bs[n] = subscriber;
            if (publisher.subscribers.compareAndSet(as, bs)) {
                // If the wrapper already has a subject set, it is removed again from this one.
                // True is still returned, so the outer loop stops.
                if (!subscriber.compareAndSet(null, publisher)) {
                    publisher.remove(subscriber);
                }
                return true;
            }
        }
    }
}
