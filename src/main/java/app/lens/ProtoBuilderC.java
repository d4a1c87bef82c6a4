package app.lens;

public final class ProtoBuilderC extends AbstractMessageBuilder2<PushNotificationEvent3, ProtoBuilderC> {
   public ProtoBuilderC() {
      super(PushNotificationEvent3.getDefaultInstance());
   }
}
