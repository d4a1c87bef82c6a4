package app.lens;

import com.belrorix.camerakit.internal.gz7;

public final class StubObservableMapper<T, R> implements Function {

  public final ConfigurationProvider service;
  public final LibraryInfo scheduler;
  public final ApplicationInfo2 errorHandler;

  public StubObservableMapper(ConfigurationProvider service, LibraryInfo scheduler, ApplicationInfo2 errorHandler) {
    this.service = service;
    this.scheduler = scheduler;
    this.errorHandler = errorHandler;
  }

  @Override
  public Object apply(Object o) {
    LensScope stub = (LensScope) o;
    Preconditions6.checkNotNullParameter(stub, "stub");
    return FloatValue.create(
            new ConfigLoader<>(this, stub), gz7.LATEST);
  }
}
