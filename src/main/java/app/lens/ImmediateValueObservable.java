package app.lens;

import com.belrorix.camerakit.internal.EmptyDisposable;

public final class ImmediateValueObservable<T> extends SourceObservable5<T> implements ValueCallable<T> {

  public final T value;

  public ImmediateValueObservable(T value) {
    this.value = value;
  }

  @Override
  public void subscribeActual(ValueObserver<? super T> observer) {
    observer.onSubscribe(EmptyDisposable.INSTANCE);
    observer.onNext2(value);
  }

  @Override
  public T call() {
    return value;
  }
}
