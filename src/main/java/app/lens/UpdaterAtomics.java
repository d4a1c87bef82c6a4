package app.lens;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class UpdaterAtomics extends AtomicHelper {
    public final AtomicReferenceFieldUpdater<Waiter, Thread> waiterThreadUpdater;
    public final AtomicReferenceFieldUpdater<Waiter, Waiter> waiterNextUpdater;
    public final AtomicReferenceFieldUpdater<FutureState, Waiter> headUpdater;
    public final AtomicReferenceFieldUpdater<FutureState, TaskNode> listenersUpdater;
    public final AtomicReferenceFieldUpdater<FutureState, Object> valueUpdater;

    @Override
    public void setWaiter(Waiter waiter, Thread newValue) {
        this.waiterThreadUpdater.lazySet(waiter, newValue);
    }

    @Override
    public void setNext(Waiter waiter, Waiter newValue) {
        this.waiterNextUpdater.lazySet(waiter, newValue);
    }

    @Override
    public boolean casValue(FutureState<?> future, Object expect, Object update) {
        return this.valueUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public boolean casFirst(FutureState<?> future, TaskNode expect, TaskNode update) {
        return this.listenersUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public boolean casNext(FutureState<?> future, Waiter expect, Waiter update) {
        return this.headUpdater.compareAndSet(future, expect, update);
    }

    public UpdaterAtomics(AtomicReferenceFieldUpdater<Waiter, Thread> waiterThreadUpdater, AtomicReferenceFieldUpdater<Waiter, Waiter> waiterNextUpdater,
            AtomicReferenceFieldUpdater<FutureState, Waiter> headUpdater, AtomicReferenceFieldUpdater<FutureState, TaskNode> listenersUpdater,
            AtomicReferenceFieldUpdater<FutureState, Object> valueUpdater) {
        super(null);
        this.waiterThreadUpdater = waiterThreadUpdater;
        this.waiterNextUpdater = waiterNextUpdater;
        this.headUpdater = headUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }
}
