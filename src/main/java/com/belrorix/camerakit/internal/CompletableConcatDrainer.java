/*
 * Subscribes to a sequence of completable sources one at a time, moving on when the current one
 * completes, completing downstream when the iterator runs out and passing the first error on. The
 * inherited AtomicInteger is a work-in-progress counter, so only one thread runs the drain loop at
 * a time. A completion that arrives during a subscribe makes the loop go round again instead of
 * nesting drain calls. Each new source's Disposable replaces the previous one in
 * sequentialDisposable, and once that reports disposed no further source is subscribed.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.Completable2;
import app.lens.CompletionObserver;
import app.lens.Disposable;
import app.lens.ExtensionMarker;
import app.lens.FatalErrors;
import app.lens.Preconditions;

public final class CompletableConcatDrainer extends AtomicInteger implements CompletionObserver {
    public final CompletionObserver downstream;
    public final Iterator<? extends ExtensionMarker> sources;
    public final SequentialDisposable sequentialDisposable;

    public CompletableConcatDrainer(CompletionObserver observer, Iterator<? extends ExtensionMarker> it) {
        downstream = observer;
        sources = it;
        sequentialDisposable = new SequentialDisposable();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Swaps in the current source's Disposable, so disposing sequentialDisposable affects
        // whichever source is running.
        DisposableHelper.replace((AtomicReference) sequentialDisposable, disposable);
    }

    public void drain() {
        if (sequentialDisposable.isDisposed()) {
            return;
        }
        // Only the caller that moves the counter up from 0 enters the loop; any other caller has
        // only recorded that one more pass is needed.
        if (getAndIncrement() != 0) {
            return;
        }
        Iterator<? extends ExtensionMarker> it = sources;
        // A source that completes synchronously inside subscribe calls drain, which raises the
        // counter from 1 to 2 and returns; decrementAndGet then gives 1 and the loop subscribes to
        // the next source.
        do {
            if (sequentialDisposable.isDisposed()) {
                return;
            }
            boolean hasNext;
            try {
                hasNext = it.hasNext();
            } catch (Throwable th) {
                // Fatal errors are rethrown; any other failure from the iterator ends the chain
                // through onError.
                FatalErrors.throwIfFatal(th);
                downstream.onError(th);
                return;
            }
            if (!hasNext) {
                downstream.onComplete();
                return;
            }
            ExtensionMarker extensionMarker;
            try {
                // A null element from the iterator becomes an exception here and is reported
                // downstream like any other failure.
                extensionMarker = (ExtensionMarker) Preconditions.checkNotNull(
                        it.next(),
                        "The CompletableSource returned is null");
            } catch (Throwable th2) {
                FatalErrors.throwIfFatal(th2);
                downstream.onError(th2);
                return;
            }
            ((Completable2) extensionMarker).subscribe(this);
        } while (decrementAndGet() != 0);
    }

    @Override
    public void onError(Throwable th) {
        downstream.onError(th);
    }

    @Override
    public void onComplete() {
        // Completion of the current source is what triggers subscribing to the next one.
        drain();
    }
}
