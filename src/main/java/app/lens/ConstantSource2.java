/*
 * Source that subscribes the wrapped source with an observer pairing the downstream subscriber
 * with the fixed value held here.
 */
package app.lens;

public final class ConstantSource2<T> extends gm1<T> {
    public final TypedMarker<T> source;
    public final T value;

    public ConstantSource2(TypedMarker<T> source, T value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public void s(Observer2<? super T> observer2) {
        ((SourceObservable5) this.source).g(new SingleFromMaybeObserver(observer2, this.value));
    }
}
