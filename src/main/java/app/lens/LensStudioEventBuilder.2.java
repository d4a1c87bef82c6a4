package app.lens;

public final class LensStudioEventBuilder extends ww1<LensStudioEvent, LensStudioEventBuilder> {

  public LensStudioEventBuilder() {
    super(LensStudioEvent.getDefaultInstance());
  }
}
