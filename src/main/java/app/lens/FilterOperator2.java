/*
 * Filtering operator: each subscriber is wrapped in a FilteringSubscriber2 with the predicate, and
 * that wrapper is subscribed to the upstream contextModule, so every subscription subscribes
 * upstream anew.
 */
package app.lens;

public final class FilterOperator2<T> extends SourceWrappingSingle<T, T> {
    public final Predicate<? super T> predicate;

    public FilterOperator2(FloatValue<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        this.contextModule.subscribe(new FilteringSubscriber2<>(observer, this.predicate));
    }
}
