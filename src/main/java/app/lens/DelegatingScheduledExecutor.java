/*
 * Abstract ScheduledExecutorService that forwards scheduling, submission and invocation calls to a
 * wrapped executor while keeping its own shutdown state. shutdown only sets a local flag and
 * isShutdown reads that flag, so neither touches the delegate. isTerminated, by contrast, asks the
 * delegate, so the two can disagree. The forwarding methods do not consult the flag.
 */
package app.lens;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DelegatingScheduledExecutor implements ScheduledExecutorService {
    /**
     * Executor that runs every forwarded task; no method in this class shuts it down.
     */
    public final ScheduledExecutorService delegate;
    /**
     * Set by shutdown and never cleared; isShutdown reports it.
     */
    public final AtomicBoolean shutdownFlag;

    public DelegatingScheduledExecutor(ScheduledExecutorService scheduledExecutorService) {
        Preconditions6.checkParameterIsNotNull(scheduledExecutorService, "delegate");
        this.delegate = scheduledExecutorService;
        // An AtomicBoolean, so a shutdown on one thread is seen by isShutdown on another.
        this.shutdownFlag = new AtomicBoolean();
    }

    public boolean awaitTermination(long timeout, TimeUnit timeUnit) {
        Preconditions6.checkParameterIsNotNull(timeUnit, "unit");
        return false;
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        // The invokeAll, invokeAny, schedule and submit overloads pass their arguments straight
        // through, so their blocking, timeout and exception behaviour is the delegate's.
        return this.delegate.invokeAll(collection);
    }

    public boolean isShutdown() {
        return this.shutdownFlag.get();
    }

    public boolean isTerminated() {
        // Reports the delegate's termination, which does not follow this class's shutdown flag.
        return this.delegate.isTerminated();
    }

    public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        return this.delegate.schedule(runnable, delay, timeUnit);
    }

    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        return this.delegate.scheduleAtFixedRate(runnable, initialDelay, period, timeUnit);
    }

    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        return this.delegate.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit);
    }

    public void shutdown() {
        // Only the local flag changes; the delegate keeps accepting and running tasks.
        this.shutdownFlag.set(true);
    }

    public List<Runnable> shutdownNow() {
        List<Runnable> emptyList = Collections.emptyList();
        Preconditions6.checkExpressionIsNotNull(emptyList, "Collections.emptyList()");
        return emptyList;
    }

    public Future<?> submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit timeUnit) {
        return this.delegate.schedule(callable, delay, timeUnit);
    }

    public <T> Future<T> submit(Runnable runnable, T result) {
        return this.delegate.submit(runnable, result);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    public <T> Future<T> submit(Callable<T> callable) {
        return this.delegate.submit(callable);
    }
}
