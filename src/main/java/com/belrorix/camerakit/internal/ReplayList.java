/*
 * Records every signal it receives: items are stored as they are, while errors and completion are
 * stored as notification objects. It replays the record to subscriptions, each resuming from the
 * index it last reached.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

import app.lens.Callback3;
import app.lens.Observer3;

public final class ReplayList<T> extends ArrayList<Object> implements Callback3<T> {
    /**
     * Raised only after the entry is added, so a replaying thread that reads it sees only entries
     * already in the list.
     */
    public volatile int count;

    public ReplayList(int capacity) {
        super(capacity);
    }

    @Override
    public void onNext(T t) {
        add(t);
        this.count++;
    }

    @Override
    public void onError(Throwable th) {
        add(new ErrorNotification(th));
        this.count++;
    }

    @Override
    public void onComplete() {
        add(Notifications.COMPLETE);
        this.count++;
    }

    // Replays the recorded notifications to the subscription, resuming from its stored index.
    @Override
    public void subscribe(InnerSubscription3<T> subscription) {
        // The counter prevents concurrent replays of one subscription; a call made mid-replay only
        // raises it, which makes the running loop read count again. Example: count 5 with stored
        // index 2 delivers entries 2 to 4 and stores 5.
        if (subscription.getAndIncrement() == 0) {
            Observer3<? super T> observer = subscription.downstream;
            int missed = 1;
            do {
                if (!subscription.cancelled) {
                    int size = this.count;
                    Integer num = (Integer) subscription.index;
                    int index = num != null ? num : 0;
                    while (index < size) {
                        if (Notifications.accept(get(index), observer) || subscription.cancelled) {
                            return;
                        }
                        index++;
                    }
                    subscription.index = Integer.valueOf(index);
                    missed = subscription.addAndGet(-missed);
                } else {
                    return;
                }
            } while (missed != 0);
        }
    }
}
