package app.lens;

public final class PushNotificationRequestBuilder extends AbstractMessageBuilder2<PushNotificationRequest, PushNotificationRequestBuilder> {
   public PushNotificationRequestBuilder() {
      super(PushNotificationRequest.defaultInstance());
   }
}
