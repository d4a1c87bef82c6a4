package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class FriendmojiEventMessage extends GeneratedMessageLite<FriendmojiEventMessage, FriendPickerBuilder> {
   public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
   private static final FriendmojiEventMessage DEFAULT_INSTANCE;
   public static final int FRIENDMOJI_FRIEND_PICKER_ACTION_FIELD_NUMBER = 2;
   public static final int FRIEND_COUNT_FIELD_NUMBER = 4;
   public static final int FRIEND_INDEX_FIELD_NUMBER = 5;
   public static final int FRIEND_PICKER_TYPE_FIELD_NUMBER = 3;
   private static volatile ProtoParser<FriendmojiEventMessage> PARSER;
   private ClientInfo bitmojiAppEventBase_;
   private long friendCount_;
   private long friendIndex_;
   private int friendPickerType_;
   private int friendmojiFriendPickerAction_;

   static {
      FriendmojiEventMessage instance = new FriendmojiEventMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(FriendmojiEventMessage.class, instance);
   }

   @Override
   public final Object dispatchProtoMethod(lw method, Object object, Object schemaAwareBuilder) {
      switch(method.ordinal()) {
         case 0:
            return Byte.valueOf((byte)1);
         case 1:
            return null;
         case 2:
            FriendmojiEventMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", new Object[]{"bitmojiAppEventBase_", "friendmojiFriendPickerAction_", "friendPickerType_", "friendCount_", "friendIndex_"});
         case 3:
            return new FriendmojiEventMessage();
         case 4:
            return new FriendPickerBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            ProtoParser protoParser0 = PARSER;
            if(protoParser0 == null) {
               synchronized(FriendmojiEventMessage.class) {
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

   public static FriendmojiEventMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
