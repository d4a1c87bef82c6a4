package app.lens;

public final class LensConfigBuilder3 extends AbstractMessageBuilder2<ReferrerEvent, LensConfigBuilder3> {
   public LensConfigBuilder3() {
      super(ReferrerEvent.getDefaultInstance());
   }
}
