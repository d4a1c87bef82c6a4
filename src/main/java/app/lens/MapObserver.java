package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;

public final class MapObserver<T, R> implements Observer<T>, Disposable {
  public final Observer<? super R> downstream;
  public final Function<? super T, ? extends R> mapper;

  public Disposable upstream;

  public MapObserver(Observer<? super R> actual, Function<? super T, ? extends R> mapper) {
    this.downstream = actual;
    this.mapper = mapper;
  }

  @Override
  public void onNext(T t) {
    Object r;

    try {
      r = Preconditions.checkNotNull(mapper.apply(t), "The mapper returned a null item");
    } catch (Throwable e) {
      Exceptions.throwIfFatal(e);
      downstream.onError(e);
      return;
    }

    downstream.onNext((R) r);
  }

  @Override
  public void onSubscribe(Disposable d) {
    if (DisposableHelper.validate(upstream, d)) {
      upstream = d;
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void onError(Throwable t) {
    downstream.onError(t);
  }

  @Override
  public void onComplete() {
    downstream.onComplete();
  }

  @Override
  public void dispose() {
    Disposable d = upstream;
    upstream = DisposableHelper.DISPOSED;
    d.dispose();
  }

  @Override
  public boolean isDisposed() {
    return upstream.isDisposed();
  }
}
