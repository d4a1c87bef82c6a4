package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class LensStudioEventBaseMessage extends GeneratedMessageLite<LensStudioEventBaseMessage, MapValueBuilder> {
   private static final LensStudioEventBaseMessage DEFAULT_INSTANCE;
   public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
   private static volatile ProtoParser<LensStudioEventBaseMessage> PARSER;
   private SessionEvent lensStudioEventBase_;

   static {
      LensStudioEventBaseMessage instance = new LensStudioEventBaseMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.k(LensStudioEventBaseMessage.class, instance);
   }

   public static LensStudioEventBaseMessage getDefaultInstance() {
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
         Object[] fields = new Object[]{"lensStudioEventBase_"};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
      case 3:
         return new LensStudioEventBaseMessage();
      case 4:
         return new MapValueBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ProtoParser parser = PARSER;
         if(parser == null) {
            synchronized(LensStudioEventBaseMessage.class) {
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
