package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class BitmojiImpressionEvent extends GeneratedMessageLite<BitmojiImpressionEvent, SessionRequestBuilder2> {
   public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
   public static final int IMPRESSION_CATEGORY_FIELD_NUMBER = 3;
   private static volatile ProtoParser<BitmojiImpressionEvent> PARSER;
   public static final int STICKER_IDS_FIELD_NUMBER = 2;
   private static final BitmojiImpressionEvent DEFAULT_INSTANCE = new BitmojiImpressionEvent();
   private ClientInfo bitmojiAppEventBase_;
   private int impressionCategory_;
   private String stickerIds_;

   static {
      GeneratedMessageLite.registerDefaultInstance(BitmojiImpressionEvent.class, DEFAULT_INSTANCE);
   }

   public BitmojiImpressionEvent() {
      this.stickerIds_ = "";
   }

   @Override
   public final Object dispatchMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2: {
            Object[] fields = new Object[]{"bitmojiAppEventBase_", "stickerIds_", "impressionCategory_"};
            BitmojiImpressionEvent defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", fields);
         }
         case 3:
            return new BitmojiImpressionEvent();
         case 4:
            return new SessionRequestBuilder2();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized (BitmojiImpressionEvent.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new LazyParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         }
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static BitmojiImpressionEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
