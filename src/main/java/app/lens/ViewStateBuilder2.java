package app.lens;

public final class ViewStateBuilder2 extends AbstractMessageBuilder2<LensStudioEvent7, ViewStateBuilder2> {
   public ViewStateBuilder2() {
      super(LensStudioEvent7.getDefaultInstance());
   }
}
