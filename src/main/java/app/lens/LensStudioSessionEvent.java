package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class LensStudioSessionEvent extends GeneratedMessageLite<LensStudioSessionEvent, LensStudioSessionEventBuilder> {
   private static final LensStudioSessionEvent DEFAULT_INSTANCE;
   public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
   public static final int MYLENSES_SESSION_ID_FIELD_NUMBER = 2;
   private static volatile ProtoParser<LensStudioSessionEvent> PARSER;
   private SessionEvent lensStudioEventBase_;
   private String mylensesSessionId_ = "";

   static {
      LensStudioSessionEvent instance = new LensStudioSessionEvent();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.k(LensStudioSessionEvent.class, instance);
   }

   public static LensStudioSessionEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object g(MessageOperation operation, Object argument, Object extra) {
      switch(operation.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] fields = new Object[]{"lensStudioEventBase_", "mylensesSessionId_"};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
      case 3:
         return new LensStudioSessionEvent();
      case 4:
         return new LensStudioSessionEventBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ProtoParser parser = PARSER;
         if(parser == null) {
            synchronized(LensStudioSessionEvent.class) {
               parser = PARSER;
               if(parser == null) {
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
}
