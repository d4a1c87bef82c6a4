/*
 * Adapts an extension source to an Observable2: each subscription wraps the observer in a new
 * ForwardingObserver and subscribes it to the source, which must be an ExtensionSource or the cast
 * throws.
 */
package app.lens;

public final class ObservableWrapper3<T> extends Observable2<T> {
    public final ExtensionMarker source;

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        ExtensionMarker from;
        from = this.source;
        ForwardingObserver forwardingObserver = new ForwardingObserver(observer);
        ((ExtensionSource) from).subscribe(forwardingObserver);
    }

    public ObservableWrapper3(ExtensionMarker from) {
        this.source = from;
    }
}
