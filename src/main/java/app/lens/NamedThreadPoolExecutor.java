package app.lens;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadPoolExecutor extends ThreadPoolExecutor {
    public final AtomicInteger activeCount;
    public volatile int maxActive;
    public final String threadName;

    public NamedThreadPoolExecutor(String name, int corePoolSize, int threadCount, NamedThreadFactory2 threadFactory) {
        super(corePoolSize, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
        this.threadName = name;
        this.activeCount = new AtomicInteger(0);
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable error) {
        l0.k_2.b();
        this.activeCount.decrementAndGet();
    }

    @Override
    public final void beforeExecute(Thread thread, Runnable runnable) {
        String name = this.threadName;
        String substring = name.substring(0, Math.min(name.length(), 127));
        Preconditions6.g(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        l0.k_2.a(substring);
        this.maxActive = Math.max(this.maxActive, this.activeCount.getAndIncrement());
    }
}
