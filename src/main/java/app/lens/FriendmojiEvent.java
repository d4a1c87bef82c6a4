package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class FriendmojiEvent extends GeneratedMessageLite<FriendmojiEvent, FriendmojiEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int CONTACT_FRIENDMOJI_ACTION_FIELD_NUMBER = 2;
    public static final int FRIEND_COUNT_FIELD_NUMBER = 3;
    private static final FriendmojiEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<FriendmojiEvent> PARSER;
    private ClientInfo bitmojiAppEventBase_;
    private int contactFriendmojiAction_;
    private long friendCount_;

    static {
        FriendmojiEvent friendmojiEvent = new FriendmojiEvent();
        DEFAULT_INSTANCE = friendmojiEvent;
        GeneratedMessageLite.registerDefaultInstance(FriendmojiEvent.class, friendmojiEvent);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_", "contactFriendmojiAction_", "friendCount_"});
            case 3:
                return new FriendmojiEvent();
            case 4:
                return new FriendmojiEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (FriendmojiEvent.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static FriendmojiEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
