/*
 * Observable over a source and a long value. Subscribers reach the source through a
 * TakeNSubscriber carrying that value, while getObservable wraps the same source in an
 * ObservableDelayedValue.
 */
package app.lens;

public final class DelayedObservable3<T> extends SourceObservable5<T> implements ObservableProvider<T> {

    public final ObservableSource2<T> source;
    public final long delay;

    public DelayedObservable3(ObservableSource2<T> source, long delay) {
        this.source = source;
        this.delay = delay;
    }

    @Override
    public Observable2<T> getObservable() {
        // A new wrapper is built on every call, with null and false passed for its last two
        // arguments.
        return new ObservableDelayedValue<>(source, delay, null, false);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new TakeNSubscriber<>(observer, delay));
    }
}
