package app.lens;

public final class LensStudioEventWrapperBuilder
    extends ww1<LensStudioEventWrapper, LensStudioEventWrapperBuilder> {

  public LensStudioEventWrapperBuilder() {
    super(LensStudioEventWrapper.getDefaultInstance());
  }
}
