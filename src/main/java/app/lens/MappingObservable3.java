/*
 * When subscribed, wraps the downstream observer together with mapper in a MapObserver and
 * subscribes that wrapper to the upstream source. No work happens before a subscription.
 */
package app.lens;

public final class MappingObservable3<T, R> extends UpstreamObservable<T, R> {
    public final Function<? super T, ? extends R> mapper;

    public MappingObservable3(TypedMarker<T> source, Function<? super T, ? extends R> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer2<? super R> observer) {
        ((BaseObservable) this.source).subscribe(new MapObserver<>(observer, this.mapper));
    }
}
