package app.lens;

import com.belrorix.camerakit.internal.eh2;

/**
 * Maps any error to an observable that starts from {@code false}.
 */
public final class ErrorFallbackFunction<T, R> implements Mapper2<Throwable, Object> {
  public final eh2 host;

  public ErrorFallbackFunction(eh2 host) {
    this.host = host;
  }

  @Override public Object apply(Throwable throwable) {
    Preconditions6.checkParameterNotNull(throwable, "<anonymous parameter 0>");
    ((NoOpComparator) host.m.k).getClass();
    RxSingle<Boolean> single = RxSingle.just(Boolean.FALSE);
    Preconditions6.checkValueNotNull(single, "Single.just(false)");
    return single.toObservable().compose(FallbackMapper.INSTANCE);
  }
}
