/*
 * Wraps an ExecutorService so that work handed to execute runs inside a CallsiteRunnable carrying
 * a Callsite. The constructor stores the delegate and a default callsite. execute picks the
 * callsite for each runnable and forwards the result to the delegate. The other task and status
 * methods call the delegate directly, except isShutdown, which reads a local AtomicBoolean set by
 * shutdown.
 */
package app.lens;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallsiteExecutorService implements ExecutorService {
    @Override // java.util.concurrent.ExecutorService
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        Preconditions6.checkNotNullParameter(unit, "unit");
        return false;
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        // The task collection is passed as is, so these tasks get no callsite from this class.
        return this.delegate.invokeAll(tasks);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.invokeAll(tasks, timeout, unit);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(tasks);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(tasks, timeout, unit);
    }

    @Override // java.util.concurrent.ExecutorService
    public boolean isShutdown() {
        return this.shutdown.get();
    }

    @Override // java.util.concurrent.ExecutorService
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.ExecutorService
    public void shutdown() {
        this.shutdown.set(true);
    }

    @Override // java.util.concurrent.ExecutorService
    public List<Runnable> shutdownNow() {
        List<Runnable> emptyList = Collections.emptyList();
        Preconditions6.checkNotNullValue(emptyList, "Collections.emptyList()");
        return emptyList;
    }

    @Override // java.util.concurrent.ExecutorService
    public Future<?> submit(Runnable task) {
        // Runnables given to submit skip the callsite tagging; only execute wraps.
        return this.delegate.submit(task);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> Future<T> submit(Runnable task, T result) {
        return this.delegate.submit(task, result);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> Future<T> submit(Callable<T> task) {
        return this.delegate.submit(task);
    }

    /**
     * Receives every task, wrapped or not; the constructor rejects null.
     */
    public final ExecutorService delegate;
    /**
     * Default tag for runnables that bring none of their own.
     */
    public final Callsite callsite;
    /**
     * Starts false and only shutdown sets it; atomic so isShutdown sees the write from any thread.
     */
    public final AtomicBoolean shutdown;

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        Preconditions6.checkNotNullParameter(runnable, "command");
        Callsite callsite = this.callsite;
        Preconditions6.checkNotNullParameter(runnable, "runnable");
        Preconditions6.checkNotNullParameter(callsite, "callsite");
        // A runnable that already is a CallsiteRunnable goes to the delegate untouched, so it is
        // not wrapped twice.
        if (!(runnable instanceof CallsiteRunnable)) {
            // A wrapped runnable keeps the callsite it was tagged with
            if (runnable instanceof WrappedRunnable) {
                Runnable inner = ((WrappedRunnable) runnable).runnable;
                // Only a CallsiteRunnable exactly one level down is recognised; deeper nesting
                // falls back to this service's callsite, and the outer WrappedRunnable is still
                // what gets wrapped.
                if (inner instanceof CallsiteRunnable) {
                    callsite = ((CallsiteRunnable) inner).callsite;
                }
            }
            CallsiteWrapping wrapping = CallsiteWrapping.INSTANCE;
            // Example: with service callsite A, a plain runnable r becomes CallsiteRunnable(r, A),
            // while a WrappedRunnable around CallsiteRunnable(x, B) becomes
            // CallsiteRunnable(thatWrapped, B).
            runnable = new CallsiteRunnable(runnable, callsite);
        }
        this.delegate.execute(runnable);
    }

    public CallsiteExecutorService(ExecutorService executorService, Callsite callsite) {
        Preconditions6.checkNotNullParameter(executorService, "delegate");
        Preconditions6.checkNotNullParameter(callsite, "callsite");
        this.delegate = executorService;
        this.callsite = callsite;
        this.shutdown = new AtomicBoolean();
    }
}
