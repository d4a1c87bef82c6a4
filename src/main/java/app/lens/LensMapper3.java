package app.lens;

public final class LensMapper3<T, R> implements Mapper2 {
  public final com.belrorix.camerakit.internal.u03 source;

  @Override
  public Object apply(Object event) {
    SessionState event2 = (SessionState) event;
    Preconditions6.checkParameterNotNull(event2, "");
    if (!(event2 instanceof OpenAction)) {
      throw new com.belrorix.camerakit.internal.vq8();
    }
    Lenses lensSource = source.m;
    OpenAction openAction = (OpenAction) event2;
    return Lenses.copy(lensSource, null);
  }

  public LensMapper3(com.belrorix.camerakit.internal.u03 source) {
    this.source = source;
  }
}
