package app.lens;

/**
 * Compare-and-set operations guarded by the monitor of the future.
 */
public final class CasUpdater extends AtomicHelper {
    public CasUpdater() {
        super(null);
    }

    @Override
    public void setNext(Waiter node, Waiter next) {
        node.next = next;
    }

    @Override
    public void setWaiter(Waiter node, Thread newValue) {
        node.owner = newValue;
    }

    @Override
    public boolean casValue(FutureState<?> future, Object expect, Object update) {
        synchronized (future) {
            if (future.value == expect) {
                future.value = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean casFirst(
            FutureState<?> future, TaskNode expect, TaskNode update) {
        synchronized (future) {
            if (future.listeners == expect) {
                future.listeners = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean casNext(FutureState<?> future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.waiters == expect) {
                future.waiters = update;
                return true;
            }
            return false;
        }
    }
}
