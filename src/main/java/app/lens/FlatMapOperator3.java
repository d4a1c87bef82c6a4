package app.lens;

import com.belrorix.camerakit.internal.hc8;

/**
 * Maps the upstream value to another source with the mapper and relays its result downstream.
 */
public final class FlatMapOperator3<T, R> extends FloatValue<R> {

  public final FloatValue<T> source;
  public final Mapper<? super T, ? extends TypedSource<? extends R>> mapper;

  public FlatMapOperator3(
      FloatValue<T> source,
      Mapper<? super T, ? extends TypedSource<? extends R>> function,
      boolean delayError) {
    super();
    this.source = source;
    this.mapper = function;
  }

  @Override
  public void subscribeActual(ResultObserver<? super R> downstream) {
    // Each subscription subscribes the source anew, wrapping downstream and mapper in a fresh hc8.
    source.subscribe(new hc8<>(downstream, mapper, false));
  }
}
