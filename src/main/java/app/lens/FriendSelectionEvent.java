package app.lens;

public final class FriendSelectionEvent extends GeneratedMessageLite<FriendSelectionEvent, LensDefaults4> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final FriendSelectionEvent DEFAULT_INSTANCE;
    public static final int FRIEND_HASH_FIELD_NUMBER = 2;
    public static final int FRIEND_SELECTION_SOURCE_FIELD_NUMBER = 3;
    public static final int IS_RECENT_FRIEND_FIELD_NUMBER = 4;
    private static volatile ProtoParser<FriendSelectionEvent> PARSER;
    private ClientInfo bitmojiAppEventBase_;
    private int friendSelectionSource_;
    private boolean isRecentFriend_;
    private String friendHash_ = "";

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw lwVar, Object obj, Object obj2) {
        switch (lwVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_", "friendHash_", "friendSelectionSource_", "isRecentFriend_"});
            case 3:
                return new FriendSelectionEvent();
            case 4:
                return new LensDefaults4();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<FriendSelectionEvent> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (FriendSelectionEvent.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static FriendSelectionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        FriendSelectionEvent friendSelectionEvent = new FriendSelectionEvent();
        DEFAULT_INSTANCE = friendSelectionEvent;
        GeneratedMessageLite.registerDefaultInstance(FriendSelectionEvent.class, friendSelectionEvent);
    }
}
