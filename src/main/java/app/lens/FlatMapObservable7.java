package app.lens;

import com.belrorix.camerakit.internal.bb8;

/** Subscribes to a source Observable and then transforms its items to Observables and then relays their items. */
public final class FlatMapObservable7<T, R> extends SourceMapper2<T, R> {

  public final xn5<? super T, ? extends TypedMarker<? extends R>> selector;

  public FlatMapObservable7(
      TypedMarker<T> source,
      xn5<? super T, ? extends TypedMarker<? extends R>> selector
  ) {
    super(source);
    this.selector = selector;
  }

  /**
   * Every subscription wraps the observer and selector in a new bb8 and subscribes it to the
   * source.
   */
  @Override
  public void subscribeActual(fz5<? super R> observer) {
    ((SubscribableSource) source).subscribe(new bb8<>(observer, selector));
  }

}
