package app.lens;

public final class ProfileEventHandler<T> implements ValueConsumer2 {

  public final com.belrorix.camerakit.internal.ly3 host;

  public ProfileEventHandler(com.belrorix.camerakit.internal.ly3 profileHost) {
    this.host = profileHost;
  }

  @Override
  public void accept(Object request) {
    if (((AbstractRequest) request) instanceof ProfileRequest) {
      host.m.c.a(IdleState5.INSTANCE);
    }
  }
}
