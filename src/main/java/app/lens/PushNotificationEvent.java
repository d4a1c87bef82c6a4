package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class PushNotificationEvent extends k93<PushNotificationEvent,PushNotificationEventBuilder> {
   private static final PushNotificationEvent DEFAULT_INSTANCE;
   private static volatile y97<PushNotificationEvent> PARSER = null;
   public static final int PUSH_NOTIFICATION_EVENT_FIELD_NUMBER = 1;
   private PushNotificationPayload pushNotificationEvent_;

   static {
      PushNotificationEvent defaultInstance = new PushNotificationEvent();
      DEFAULT_INSTANCE = defaultInstance;
      k93.k(PushNotificationEvent.class, defaultInstance);
   }

   public static PushNotificationEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object g(lw method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            return new g90(DEFAULT_INSTANCE, "", new Object[]{"pushNotificationEvent_"});
         case 3:
            return new PushNotificationEvent();
         case 4:
            return new PushNotificationEventBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            y97 parser = PARSER;
            if (parser == null) {
               synchronized (PushNotificationEvent.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new g92<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }
}
