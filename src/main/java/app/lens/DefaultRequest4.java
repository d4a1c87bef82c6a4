package app.lens;

public final class DefaultRequest4 extends AbstractMessageBuilder2<CameraLensEvent, DefaultRequest4> {
  public DefaultRequest4() {
    super(CameraLensEvent.getDefaultInstance());
  }
}
