/*
 * On each subscription, creates a serialized subject and passes it to the handler to get a
 * companion source. The observer, the subject and the upstream are then wired into an rh8
 * instance. The companion source is subscribed with that instance's p, and a() is called last.
 */
package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.rh8;

public final class RetryWhenObservable<T> extends UpstreamObservable<T, T> {

    public final Mapper2<? super Observable2<Object>, ? extends ObservableSource2<?>> handler;

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        SerializedSubject<Object> signaller = new PublishSubject4<Object>().toSerialized();
        ObservableSource2 other;
        try {
            Mapper2 mapper = handler;
            // A handler that throws, or that returns null, is reported to the observer as an error
            // after onSubscribe with a28.INSTANCE, so onSubscribe still comes before onError.
            other = (ObservableSource2) NullChecks.requireNonNull(mapper.apply(signaller), "The handler returned a null ObservableSource");
        } catch (final Throwable throwable) {
            ErrorChecks.throwIfFatal(throwable);
            observer.onSubscribe(a28.INSTANCE);
            observer.onError(throwable);
            return;
        }
        rh8 subscriber = new rh8<>(observer, signaller, source);
        // The observer receives its subscription before anything else is wired, because the
        // observable contract requires onSubscribe first.
        observer.onSubscribe(subscriber);
        other.subscribe(subscriber.p);
        subscriber.a();
    }

    public RetryWhenObservable(ObservableSource2<T> source, Mapper2<? super Observable2<Object>, ? extends ObservableSource2<?>> handler) {
        super(source);
        this.handler = handler;
    }
}
