/*
 * Adapts a Subscribable to SourceStream by passing each observer straight to the source.
 */
package app.lens;

public final class SourceObservable2<T> extends SourceStream<T> {
    public final Subscribable<T> source;

    public SourceObservable2(Subscribable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribe(Observer2<? super T> observer) {
        this.source.subscribe(observer);
    }
}
