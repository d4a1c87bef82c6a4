package app.lens;

public final class ProtoBuilder2 extends AbstractMessageBuilder2<PushNotificationMessage6, ProtoBuilder2> {
   public ProtoBuilder2() {
      super(PushNotificationMessage6.getDefaultInstance());
   }
}
