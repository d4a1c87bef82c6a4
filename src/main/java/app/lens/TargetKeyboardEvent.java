package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class TargetKeyboardEvent extends GeneratedMessageLite<TargetKeyboardEvent, ResultBuilder2> {
   public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
   private static final TargetKeyboardEvent DEFAULT_INSTANCE;
   private static volatile ProtoParser<TargetKeyboardEvent> PARSER;
   public static final int TARGET_KEYBOARD_PACKAGE_NAME_FIELD_NUMBER = 2;
   private ClientInfo bitmojiAppEventBase_;
   private String targetKeyboardPackageName_ = "";

   static {
      TargetKeyboardEvent instance = new TargetKeyboardEvent();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(TargetKeyboardEvent.class, instance);
   }

   @Override
   public final Object dispatchProtoMethod(lw method, Object object, Object schemaAwareBuilder) {
      switch(method.ordinal()) {
         case 0:
            return Byte.valueOf((byte)1);
         case 1:
            return null;
         case 2:
            TargetKeyboardEvent defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", new Object[]{"bitmojiAppEventBase_", "targetKeyboardPackageName_"});
         case 3:
            return new TargetKeyboardEvent();
         case 4:
            return new ResultBuilder2();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            ProtoParser protoParser0 = PARSER;
            if(protoParser0 == null) {
               synchronized(TargetKeyboardEvent.class) {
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

   public static TargetKeyboardEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
