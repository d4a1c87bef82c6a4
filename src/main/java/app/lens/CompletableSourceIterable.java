/*
 * Merges completables taken from an iterable: one shared MergeCompletableObserver is subscribed to
 * each source as the iterator yields it and relays to the downstream observer. A DisposableGroup
 * is handed downstream first, and the loop checks it between steps, so disposal stops both
 * iteration and further subscriptions.
 */
package app.lens;

import com.belrorix.camerakit.internal.MergeCompletableObserver;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableSourceIterable extends CompletableBase {
    public final Iterable<? extends ExtensionMarker> sources;

    public CompletableSourceIterable(Iterable<? extends ExtensionMarker> iterable) {
        this.sources = iterable;
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        Iterator it;
        DisposableGroup disposables = new DisposableGroup();
        // Sent before the iterator is touched, so the downstream can dispose even while sources
        // are still being pulled.
        observer.onSubscribe(disposables);
        try {
            it = (Iterator) Preconditions.checkNotNull(this.sources.iterator(), "The source iterator returned is null");
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            observer.onError(th);
            return;
        }
        // Starts at one for this loop; each subscribed source adds one more.
        AtomicInteger remaining = new AtomicInteger(1);
        MergeCompletableObserver innerObserver = new MergeCompletableObserver(observer, disposables, remaining);
        while (!disposables.disposed) {
            boolean hasNext;
            try {
                hasNext = it.hasNext();
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                // Disposes any sources already subscribed before the iterator's failure is
                // reported through the shared inner observer.
                disposables.dispose();
                innerObserver.onError(th);
                return;
            }
            if (!hasNext) {
                // Signals the end of iteration through the inner observer, which releases the
                // loop's own count taken when remaining started at one.
                innerObserver.onComplete();
                return;
            }
            if (disposables.disposed) {
                return;
            }
            ExtensionMarker source;
            try {
                source = (ExtensionMarker) Preconditions.checkNotNull(it.next(), "The iterator returned a null CompletableSource");
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                disposables.dispose();
                innerObserver.onError(th);
                return;
            }
            if (disposables.disposed) {
                return;
            }
            // Counted before subscribing, so a source that completes synchronously cannot bring
            // the count to zero while more sources remain.
            remaining.getAndIncrement();
            ((CompletableBase) source).subscribe(innerObserver);
        }
    }
}
