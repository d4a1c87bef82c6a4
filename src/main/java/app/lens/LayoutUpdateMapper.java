package app.lens;

public final class LayoutUpdateMapper<T, R> implements Mapper {

  public final CarouselBuilder sessionProvider;
  public final QualifiedSchedulers scheduler;
  public final Observable layoutStream;

  public LayoutUpdateMapper(CarouselBuilder sessionProvider, QualifiedSchedulers scheduler,
      Observable layoutStream) {
    this.sessionProvider = sessionProvider;
    this.scheduler = scheduler;
    this.layoutStream = layoutStream;
  }

  @Override
  public Object apply(Object o) {
    CarouselConfig updatedLayoutConfiguration = (CarouselConfig) o;
    Preconditions6.checkNotNullParameter(updatedLayoutConfiguration, "updatedLayoutConfiguration");
    Object observable = layoutStream
        .v(AsyncViews
            .createAsyncViewStub(updatedLayoutConfiguration.layout, StateStream.class, true,
                ((CameraComponent) sessionProvider.parentComponent).cameraContextProvider, true, true, false)).T(scheduler.scheduler())
        .c0(scheduler.scheduler());
    return observable;
  }
}
