package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiAppEvent3 extends GeneratedMessageLite<BitmojiAppEvent3, BitmojiAppEventBuilder> {
   public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
   private static final BitmojiAppEvent3 DEFAULT_INSTANCE = new BitmojiAppEvent3();
   private static volatile ProtoParser<BitmojiAppEvent3> PARSER;
   private ClientInfo bitmojiAppEventBase_;

   static {
      GeneratedMessageLite.registerDefaultInstance(BitmojiAppEvent3.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dispatch(lw operation, Object argument, Object extra) {
      switch (operation.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            argument = new Object[]{"bitmojiAppEventBase_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", (Object[])argument);
         case 3:
            return new BitmojiAppEvent3();
         case 4:
            return new BitmojiAppEventBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Parser is created lazily with double-checked locking.
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized(BitmojiAppEvent3.class) {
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

   public static BitmojiAppEvent3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
