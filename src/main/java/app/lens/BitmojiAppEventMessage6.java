package app.lens;

public final class BitmojiAppEventMessage6 extends GeneratedMessageLite<BitmojiAppEventMessage6, BitmojiAppEventBuilder> {
   public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
   public static final int CONTACTS_ACTION_FIELD_NUMBER = 2;
   private static final BitmojiAppEventMessage6 DEFAULT_INSTANCE = new BitmojiAppEventMessage6();
   private static volatile ProtoParser<BitmojiAppEventMessage6> PARSER;
   private ClientInfo bitmojiAppEventBase_;
   private int contactsAction_;

   static {
      GeneratedMessageLite.registerDefaultInstance(BitmojiAppEventMessage6.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
      int ordinal = method.ordinal();
      if(ordinal != 0) {
         if(ordinal != 1) {
            if(ordinal != 2) {
               if(ordinal != 3) {
                  if(ordinal != 4) {
                     if(ordinal != 5) {
                        if(ordinal != 6) {
                           throw new UnsupportedOperationException();
                        } else {
                           ProtoParser parser = PARSER;
                           if(parser == null) {
                              synchronized(BitmojiAppEventMessage6.class) {
                                 parser = PARSER;
                                 if(parser == null) {
                                    parser = new LazyParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                 }
                              }
                           }

                           return parser;
                        }
                     } else {
                        return DEFAULT_INSTANCE;
                     }
                  } else {
                     return new BitmojiAppEventBuilder();
                  }
               } else {
                  return new BitmojiAppEventMessage6();
               }
            } else {
               Object[] fieldNames = new Object[]{"bitmojiAppEventBase_", "contactsAction_"};
               return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            }
         } else {
            return null;
         }
      } else {
         return (byte)1;
      }
   }

   public static BitmojiAppEventMessage6 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
