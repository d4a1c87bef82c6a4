package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class BitmojiKitStickerEvent extends GeneratedMessageLite<BitmojiKitStickerEvent, ResponseBuilder> {
   private static final BitmojiKitStickerEvent DEFAULT_INSTANCE;
   public static final int BITMOJI_KIT_EVENT_BASE_FIELD_NUMBER = 1;
   public static final int SEARCH_CATEGORY_FIELD_NUMBER = 5;
   public static final int SHARE_CATEGORY_FIELD_NUMBER = 4;
   public static final int STICKER_ID_FIELD_NUMBER = 3;
   private static volatile ProtoParser<BitmojiKitStickerEvent> PARSER;
   private StickerPickerEvent bitmojiKitEventBase_;
   private int searchCategory_;
   private int shareCategory_;
   private String stickerId_ = "";

   static {
      BitmojiKitStickerEvent instance = new BitmojiKitStickerEvent();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(BitmojiKitStickerEvent.class, instance);
   }

   @Override
   public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] fields = new Object[]{"", "stickerId_", "shareCategory_", "searchCategory_"};
         BitmojiKitStickerEvent defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "", fields);
      case 3:
         return new BitmojiKitStickerEvent();
      case 4:
         return new ResponseBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ProtoParser parser = PARSER;
         if (parser == null) {
            synchronized(BitmojiKitStickerEvent.class) {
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

   public static BitmojiKitStickerEvent defaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
