package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class PushNotificationEvent2 extends GeneratedMessageLite<PushNotificationEvent2, PushNotificationEvent2Builder> {
   private static final PushNotificationEvent2 DEFAULT_INSTANCE = new PushNotificationEvent2();
   public static final int PUSH_NOTIFICATION_EVENT_FIELD_NUMBER = 1;
   private PushNotificationEvent pushNotificationEvent_;
   private static volatile ObservableSource2<PushNotificationEvent2> PARSER;

   public static PushNotificationEvent2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] fieldNames = new Object[]{"pushNotificationEvent_"};
            PushNotificationEvent2 defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", fieldNames);
         case 3:
            return new PushNotificationEvent2();
         case 4:
            return new PushNotificationEvent2Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            ObservableSource2 parser = PARSER;
            if (parser == null) {
               synchronized (PushNotificationEvent2.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new LazyParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(PushNotificationEvent2.class, DEFAULT_INSTANCE);
   }
}
