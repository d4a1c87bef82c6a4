package app.lens;

public final class StatusMapper<T, R> implements xn5 {

  public final CameraScreenPresenter provider;

  @Override
  public final Object a(Object value) {
    UnlockClicked it = (UnlockClicked) value;
    ol5.i(it, "");
    return LensQueries.queryFirstLens(provider.lensRepository, it.lensId);
  }

  public StatusMapper(CameraScreenPresenter provider) {
    this.provider = provider;
  }
}
