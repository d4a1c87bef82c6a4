/*
 * Observable of LensLoadingLatency that rejects a null observer and then forwards each
 * subscription unchanged to the wrapped source.
 */
package app.lens;

public final class DelegatingObservable extends Observable<LensLoadingLatency> {
  public final Observable source;

  public DelegatingObservable(Observable source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(Observer3<? super LensLoadingLatency> observer) {
    Preconditions6.checkNotNull(observer, "observer");
    source.subscribe(observer);
  }
}
