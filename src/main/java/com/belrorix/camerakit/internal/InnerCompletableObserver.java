/*
 * Acts as the inner observer for a CompletableFlatMapObserver parent, holding its own upstream
 * disposable in the AtomicReference it extends. The parent's currentInner slot names the active
 * inner, and compareAndSet(this, null) lets only that inner's signal take effect. Errors go into
 * the parent's shared errors container and are terminated exactly once, so downstream receives at
 * most one terminal signal.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.CompletableFlatMapObserver;
import app.lens.DisposableResource;
import app.lens.ErrorHelper;
import app.lens.ReactiveHooks;
import app.lens.ResultListener4;

public final class InnerCompletableObserver extends AtomicReference<DisposableResource> implements ResultListener4 {
    public final CompletableFlatMapObserver<?> parent;
    
    public InnerCompletableObserver(CompletableFlatMapObserver<?> completableFlatMapObserver) {
        this.parent = completableFlatMapObserver;
    }
    
    @Override
    public void onError(Throwable th) {
        CompletableFlatMapObserver<?> completableFlatMapObserver = this.parent;
        // If this inner is no longer current, or the container has already terminated and refuses
        // the error, the throwable goes to the global error hook instead of being dropped.
        if (!completableFlatMapObserver.currentInner.compareAndSet(this, null) || !ErrorHelper.addThrowable(completableFlatMapObserver.errors, th)) {
            ReactiveHooks.reportError(th);
            return;
        }
        completableFlatMapObserver.dispose();
        Throwable terminated = completableFlatMapObserver.errors.terminate();
        // TERMINATED means another path already delivered the terminal signal, so downstream is
        // not signalled twice.
        if (terminated != ErrorHelper.TERMINATED) {
            completableFlatMapObserver.downstream.onError(terminated);
        }
    }
    
    @Override
    public void onSubscribe(DisposableResource disposableResource) {
        // Only the first disposable is kept.
        DisposalHelper.setOnce(this, disposableResource);
    }
    
    @Override
    public void onDone() {
        CompletableFlatMapObserver<?> completableFlatMapObserver = this.parent;
        // Downstream is signalled only when this inner was still current and the parent's main
        // source is already done; otherwise nothing happens here.
        if (completableFlatMapObserver.currentInner.compareAndSet(this, null) && completableFlatMapObserver.done) {
            Throwable terminated = completableFlatMapObserver.errors.terminate();
            ResultListener4 downstream = completableFlatMapObserver.downstream;
            // A null result from terminate means no error was collected, so completion is sent;
            // otherwise the collected error is sent instead.
            if (terminated == null) {
                downstream.onDone();
            } else {
                downstream.onError(terminated);
            }
        }
    }
}
