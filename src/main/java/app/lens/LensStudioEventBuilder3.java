package app.lens;

public final class LensStudioEventBuilder3 extends AbstractMessageBuilder2<BitmojiAppEvent23, LensStudioEventBuilder3> {

  public LensStudioEventBuilder3() {
    super(BitmojiAppEvent23.getDefaultInstance());
  }
}
