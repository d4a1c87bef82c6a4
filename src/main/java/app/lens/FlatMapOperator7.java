package app.lens;

import com.belrorix.camerakit.internal.if8;

public final class FlatMapOperator7<T, U> extends UpstreamObservable<T, U> {
  public final Mapper2<? super T, ? extends ObservableSource2<? extends U>> mapper;

  public final boolean delayErrors;

  public final int maxConcurrency;

  public final int bufferSize;

  public FlatMapOperator7(ObservableSource2<T> source,
      Mapper2<? super T, ? extends ObservableSource2<? extends U>> f, boolean delayErrors, int maxConcurrency, int bufferSize) {
    super(source);
    this.mapper = f;
    this.delayErrors = delayErrors;
    this.maxConcurrency = maxConcurrency;
    this.bufferSize = bufferSize;
  }

  @Override
  public void subscribeActual(Observer3<? super U> t) {
    if (ScalarFlatMapper.subscribeScalar(source, t, mapper)) {
      return;
    }
    source.subscribe(new if8<T, U>(t, mapper, delayErrors, maxConcurrency, bufferSize));
  }

}
