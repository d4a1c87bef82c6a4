package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class KitStatusMessage extends GeneratedMessageLite<KitStatusMessage, KitStatusBuilder> {
   public static final int BITMOJI_KIT_EVENT_BASE_FIELD_NUMBER = 1;
   private static final KitStatusMessage DEFAULT_INSTANCE;
   private static volatile ProtoParser<KitStatusMessage> PARSER;
   public static final int STATUS_FIELD_NUMBER = 2;
   private StickerPickerEvent bitmojiKitEventBase_;
   private int status_;

   static {
      KitStatusMessage instance = new KitStatusMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(KitStatusMessage.class, instance);
   }

   @Override
   public final Object dispatchProtoMethod(lw method, Object object, Object schemaAwareBuilder) {
      switch(method.ordinal()) {
         case 0:
            return Byte.valueOf((byte)1);
         case 1:
            return null;
         case 2:
            KitStatusMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", new Object[]{"", "status_"});
         case 3:
            return new KitStatusMessage();
         case 4:
            return new KitStatusBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            ProtoParser protoParser0 = PARSER;
            if(protoParser0 == null) {
               synchronized(KitStatusMessage.class) {
                  protoParser0 = PARSER;
                  if(protoParser0 == null) {
                     protoParser0 = new LazyParser(DEFAULT_INSTANCE);
                     PARSER = protoParser0;
                  }
               }
            }

            return protoParser0;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static KitStatusMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
