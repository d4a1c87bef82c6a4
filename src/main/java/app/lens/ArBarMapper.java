/*
 * Maps a DefaultBase3 to a stream: an AbstractBaseTask gets the controller's inputs observable,
 * and every other value gets EmptyObservable3.EMPTY, so only that one kind of result ever feeds
 * input.
 */
package app.lens;

public final class ArBarMapper<T, R> implements Mapper2 {

  public ArBarMapper(CarouselController arBarUi) {
    this.arBarUi = arBarUi;
  }

  @Override
  public Object apply(Object o) {
    DefaultBase3 result = (DefaultBase3) o;
    Preconditions6.checkParameter(result, "result");
    Observable2 stream;
    if (result instanceof AbstractBaseTask) {
      stream = this.arBarUi.inputs;
      Preconditions6.checkValue(stream, "arBarUi");
    } else {
      stream = EmptyObservable3.EMPTY;
    }

    return stream;
  }

  public final CarouselController arBarUi;
}
