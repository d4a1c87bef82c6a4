package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiKitEvent3 extends GeneratedMessageLite<BitmojiKitEvent3, BitmojiKitEventBuilder> {
   private static final BitmojiKitEvent3 DEFAULT_INSTANCE = new BitmojiKitEvent3();
   public static final int BITMOJI_KIT_EVENT_BASE_FIELD_NUMBER = 1;
   private static volatile ProtoParser<BitmojiKitEvent3> PARSER;
   private StickerPickerEvent bitmojiKitEventBase_;

   static {
      GeneratedMessageLite.registerDefaultInstance(BitmojiKitEvent3.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dispatch(lw operation, Object argument, Object extra) {
      switch (operation.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            argument = new Object[]{""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", (Object[])argument);
         case 3:
            return new BitmojiKitEvent3();
         case 4:
            return new BitmojiKitEventBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Parser is created lazily with double-checked locking.
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized(BitmojiKitEvent3.class) {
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

   public static BitmojiKitEvent3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
