package app.lens;

public abstract class AtomicHelper {
    public AtomicHelper() {
    }

    public AtomicHelper(BaseSealed marker) {
        this();
    }

    public abstract boolean casFirst(AtomicFieldUpdater<?> atomicFieldUpdater, TaskNode taskNode, TaskNode taskNode2);

    public abstract boolean casNext(AtomicFieldUpdater<?> atomicFieldUpdater, Waiter waiter, Waiter waiter2);

    public abstract boolean casValue(AtomicFieldUpdater<?> atomicFieldUpdater, Object obj, Object obj2);

    public abstract void setNext(Waiter waiter, Waiter waiter2);

    public abstract void setWaiter(Waiter waiter, Thread thread);
}
