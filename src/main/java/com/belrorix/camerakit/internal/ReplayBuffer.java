/*
 * Records each signal of a source in list order, whether an item, an ErrorNotification or the
 * COMPLETE marker, and replays them to every InnerSubscription from its own position. count is
 * raised after each add, so a reader only indexes entries already stored. onResult is a drain loop
 * guarded by emitting and missed: a call made while another drains only sets missed, and the
 * active drainer loops again instead of returning.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

import app.lens.EventSink2;
import app.lens.FatalErrors;
import app.lens.ResultObserver;

public final class ReplayBuffer<T>
        extends ArrayList<Object>
        implements EventSink2<T> {

    public volatile int count;

    public ReplayBuffer(int capacity) {
        super(capacity);
    }

    @Override
    public void onNext(T value) {
        add(value);
        count++;
    }

    @Override
    public void onError(Throwable e) {
        add(new ErrorNotification(e));
        count++;
    }

    @Override
    public void onComplete() {
        add(Notifications.COMPLETE);
        count++;
    }

    @Override
    public void onResult(InnerSubscription<T> rs) {
        synchronized (rs) {
            if (rs.emitting) {
                rs.missed = true;
                return;
            }
            rs.emitting = true;
        }

        ResultObserver<? super T> ls = rs.downstream;

        while (!rs.isDisposed()) {
            int sourceSize = count;

            // Each subscriber's replay position is kept in rs.value as an Integer and starts at 0.
            int index = rs.value != null ? (Integer) rs.value : 0;

            long unknownRequested = rs.get();
            long localRequested = unknownRequested;
            long localProduced = 0L;

            while (localRequested != 0L && index < sourceSize) {

                Object obj = get(index);

                boolean stop;

                try {
                    stop = Notifications.accept(obj, ls);
                } catch (Throwable t) {
                    FatalErrors.throwIfFatal(t);
                    rs.dispose();

                    // When delivering an entry throws, the subscription is disposed, and the
                    // thrown error goes downstream only if that entry was not itself an error or
                    // completion.
                    if (!(obj instanceof ErrorNotification) && !Notifications.isComplete(obj)) {
                        ls.onError(t);
                    }

                    return;
                }

                // When Notifications.accept returns true the replay for this subscriber ends
                // without clearing emitting.
                if (stop) {
                    return;
                }

                if (rs.isDisposed()) {
                    return;
                }

                index++;
                localRequested--;
                localProduced++;
            }

            if (localProduced != 0L) {
                rs.value = index;

                // Unbounded demand of Long.MAX_VALUE is never decremented.
                if (unknownRequested != Long.MAX_VALUE) {
                    rs.produced(localProduced);
                }
            }

            synchronized (rs) {
                if (!rs.missed) {
                    rs.emitting = false;
                    return;
                }
                rs.missed = false;
            }
        }
    }
}
