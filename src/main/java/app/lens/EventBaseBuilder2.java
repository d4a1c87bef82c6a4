package app.lens;

public final class EventBaseBuilder2 extends AbstractMessageBuilder2<LensStudioEvent12, EventBaseBuilder2> {
   public EventBaseBuilder2() {
      super(LensStudioEvent12.getDefaultInstance());
   }
}
