/*
 * Callback contract for a stream of T values, with events for completion, errors, each value and
 * an inner subscription.
 */
package app.lens;

import com.belrorix.camerakit.internal.InnerSubscription;

public interface EventSink2<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void onResult(InnerSubscription<T> innerSubscription);
}
