package app.lens;

public final class LensStudioEvent22Builder extends AbstractMessageBuilder2<LensStudioEvent22, LensStudioEvent22Builder> {
   public LensStudioEvent22Builder() {
      super(LensStudioEvent22.getDefaultInstance());
   }
}
