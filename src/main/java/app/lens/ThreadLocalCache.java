/*
 * ThreadLocal whose first value in each thread is a new SingleInstanceHolder filled from the
 * registry's supplier. The same holder is also recorded in the registry's map under that thread's
 * id.
 */
package app.lens;

import java.util.Map;

public final class ThreadLocalCache extends ThreadLocal {
    public final ThreadLocalValue registry;

    public ThreadLocalCache(ThreadLocalValue registry) {
        super();
        this.registry = registry;
    }

    @Override
    public Object initialValue() {
        // The supplier is called once per thread, on that thread's first get.
        SingleInstanceHolder<Object> holder = new SingleInstanceHolder<>(this.registry.initialValueSupplier.get());
        Map valuesByThread = this.registry.valuesByThread;
        Thread current = Thread.currentThread();
        Preconditions6.checkNotNullValue(current, "Thread.currentThread()");
        long threadId = current.getId();
        // The entry is written from the thread that owns it; if a thread id is reused, the new
        // holder replaces the earlier entry.
        valuesByThread.put(threadId, holder);
        return holder;
    }
}
