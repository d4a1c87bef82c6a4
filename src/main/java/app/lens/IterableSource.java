/*
 * Emits the elements of an Iterable to an observer. Failures from iterator() or the first
 * hasNext() are reported as onSubscribe with yn8.INSTANCE and then onError, after fatal errors are
 * rethrown. An empty iterable completes at once. Otherwise the observer is given a subscription
 * that holds the iterator: m78 when the observer is a FilterPredicate, n78 otherwise.
 */
package app.lens;

import com.belrorix.camerakit.internal.m78;
import com.belrorix.camerakit.internal.n78;
import com.belrorix.camerakit.internal.yn8;

import java.util.Iterator;

public final class IterableSource<T> extends FloatValue<T> {

    public final Iterable<? extends T> source;

    public IterableSource(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> s) {
        Iterator<? extends T> it;

        try {
            it = source.iterator();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            s.onSubscribe(yn8.INSTANCE);
            s.onError(e);
            return;
        }

        // hasNext is probed once here so an empty iterable can complete without a subscription; no
        // element has been read from the iterator yet when it is handed on.
        boolean hasNext;
        try {
            hasNext = it.hasNext();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            s.onSubscribe(yn8.INSTANCE);
            s.onError(e);
            return;
        }

        if (!hasNext) {
            s.onSubscribe(yn8.INSTANCE);
            s.onComplete();
            return;
        }

        if (s instanceof FilterPredicate) {
            s.onSubscribe(new m78((FilterPredicate) s, it));
        } else {
            s.onSubscribe(new n78(s, it));
        }

    }
}
