package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.CompareAndSetRef;
import app.lens.Observer3;
import app.lens.Preconditions;

/**
 * Unbounded replay buffer shared by all subscriptions. Items are appended in order, and once done
 * is set the last element is the terminal notification. replay drains buffered items to one
 * subscription task, starting from the index that task reached last time.
 */
public final class ReplaySubject<T> extends AtomicReference<Object> implements CompareAndSetRef<T> {
  public final List<Object> buffer;
  public volatile boolean done;
  /**
   * Count of published buffer entries, read once per drain pass so that items appended during a
   * pass are picked up in the next one.
   */
  public volatile int size;

    public ReplaySubject(int capacityHint) {
        // capacityHint must be positive. It only sizes the initial list.
        this.buffer = new ArrayList(Preconditions.checkPositive(capacityHint, "capacityHint"));
    }

    public void replay(ObservableSubscriptionTask<T> task) {
        // The task's counter acts as a work-in-progress count. Only the caller that raises it from
        // 0 drains. Others just add 1, and the draining loop then runs again for them.
        if (task.getAndIncrement() == 0) {
            List<Object> list = this.buffer;
            Observer3<? super T> downstream = task.downstream;
            // task.value holds the next index to emit. It is null before the first replay and is
            // cleared again on disposal or termination.
            Integer num = (Integer) task.value;
            int i = 0;
            if (num != null) {
                i = num.intValue();
            } else {
                task.value = Integer.valueOf(0);
            }
            int i2 = 1;
            while (!task.disposed) {
                int i3 = this.size;
                while (i3 != i) {
                    if (task.disposed) {
                        task.value = null;
                        return;
                    }
                    Object obj = list.get(i);
                    // Once done, the element at size - 1 is the terminal signal. size is read
                    // again to make sure nothing follows it before onComplete or onError is
                    // delivered instead of onNext.
                    if (this.done) {
                        int next = i + 1;
                        if (next == i3) {
                            i3 = this.size;
                            if (next == i3) {
                                if (NotificationLite.isCompleteNotification(obj)) {
                                    downstream.onComplete();
                                } else {
                                    downstream.onError(((ErrorNotification) obj).error);
                                }
                                task.value = null;
                                task.disposed = true;
                                return;
                            }
                        }
                    }
                    downstream.onNext((T) obj);
                    i++;
                }
                if (i == this.size) {
                    task.value = Integer.valueOf(i);
                    // Subtracts the passes handled so far. A nonzero result means more replay
                    // calls arrived meanwhile, so draining continues.
                    i2 = task.addAndGet(-i2);
                    if (i2 == 0) {
                        return;
                    }
                } else {
                    // New items were appended during this pass, so the inner loop resumes without
                    // giving up the counter.
                    continue;
                }
            }
            task.value = null;
        }
    }
}
