/*
 * Maps every BaseRequest2 to EmptyObservable3.EMPTY, whatever its content; a value of another type
 * fails the cast first.
 */
package app.lens;

public final class LensResultMapper2<T, R> implements Mapper2 {

  public final LensEventSource6 component;

  public LensResultMapper2(
    CameraScreenBinder binder,
    LensEventSource6 component,
    Observable2 hideStream, ValueConsumer2 emitFailures) {

    this.component = component;
  }

  @Override public Object apply(Object o) {
    Preconditions6.checkParameter((BaseRequest2) o, "result");
    return EmptyObservable3.EMPTY;
  }
}
