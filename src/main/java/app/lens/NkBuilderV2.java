package app.lens;

public final class NkBuilderV2 extends AbstractMessageBuilder2<LensStudioEvent6, NkBuilderV2> {
   public NkBuilderV2() {
      super(LensStudioEvent6.getDefaultInstance());
   }
}
