/*
 * Observable that subscribes each observer to the source through a LastValueObserver wrapper.
 */
package app.lens;

public final class SubscribeAdapter<T> extends SourceObservable5<T> {
   public final ObservableSource2<T> source;

   @Override
    public void subscribeActual(Observer<? super T> t) {
      source.subscribe(new LastValueObserver<>(t));
   }

    public SubscribeAdapter(ObservableSource2<T> source) {
        this.source = source;
    }
}
