/*
 * Single-value stream built from a source, an element index and a default value. Each subscription
 * wraps the observer in a new IndexedElementObserver that carries the index and default, then
 * subscribes it to the source. getObservable returns an ObservableDelayedValue over the same three
 * values with its flag set to true.
 */
package app.lens;

public final class ValueObservable<T> extends SingleStream<T> implements StreamConvertible<T> {
    
    public final StreamSource<T> source;
    public final long index;
    public final T defaultValue;
    
    public ValueObservable(final StreamSource<T> source, final long index, final T defaultValue) {
       
        this.source = source;
        this.index = index;
        this.defaultValue = defaultValue;
    }
    
    @Override
    public EventStream<T> getObservable() {
        return new ObservableDelayedValue<T>(source, index, defaultValue, true);
    }

    @Override
    public void subscribeActual(final ResultObserver<? super T> observer) {
        source.subscribe(
                new IndexedElementObserver<T>(observer, index, defaultValue)
        );
    }
}
