package app.lens;

public final class LensEventBuilder extends AbstractMessageBuilder2<LensEvent4, LensEventBuilder> {
  public LensEventBuilder() {
    super(LensEvent4.getDefaultInstance());
  }
}
