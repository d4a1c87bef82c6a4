/*
 * Operator that, on each subscription, subscribes the upstream source with a FilteringObserver
 * wrapping the downstream observer and the predicate.
 */
package app.lens;

public final class PredicateOperator<T> extends AbstractObservable<T, T> {

  public final tb6<? super T> predicate;

  public PredicateOperator(ObservableSource2<T> source, tb6<? super T> predicate) {
    super(source);
    this.predicate = predicate;
  }

  @Override
  public void subscribeActual(Observer3<? super T> observer) {
    source.subscribe(new FilteringObserver<>(observer, predicate));
  }
}
