package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class PushNotificationEventMessage extends GeneratedMessageLite<PushNotificationEventMessage, ProtoBuilder4> {
   private static final PushNotificationEventMessage DEFAULT_INSTANCE = new PushNotificationEventMessage();
   private static volatile ProtoParser<PushNotificationEventMessage> PARSER;
   public static final int PUSH_NOTIFICATION_EVENT_FIELD_NUMBER = 1;
   private PushNotificationEvent pushNotificationEvent_;

   static {
      GeneratedMessageLite.registerDefaultInstance(PushNotificationEventMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dispatch(lw operation, Object argument, Object extra) {
      switch (operation.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            argument = new Object[]{"pushNotificationEvent_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", (Object[])argument);
         case 3:
            return new PushNotificationEventMessage();
         case 4:
            return new ProtoBuilder4();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Parser is created lazily with double-checked locking.
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized(PushNotificationEventMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new LazyParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static PushNotificationEventMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
