package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class FriendshipStreakMessage extends GeneratedMessageLite<FriendshipStreakMessage, FriendshipStreakMessageBuilder> {

    public static final int FRIENDSHIP_START_FIELD_NUMBER = 1;
    public static final int LAST_INTERACTION_FIELD_NUMBER = 2;
    private static volatile ProtoParser<FriendshipStreakMessage> PARSER;
    public static final int STREAK_FIELD_NUMBER = 3;
    private static final FriendshipStreakMessage DEFAULT_INSTANCE = new FriendshipStreakMessage();
    private TimestampMessage friendshipStart_;
    private TimestampMessage lastInteraction_;
    private int streak_;

    static {
        GeneratedMessageLite.registerDefaultInstance(FriendshipStreakMessage.class, DEFAULT_INSTANCE);
    }

    public static FriendshipStreakMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"friendshipStart_", "lastInteraction_", "streak_"});
            case 3:
                return new FriendshipStreakMessage();
            case 4:
                return new FriendshipStreakMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (FriendshipStreakMessage.class) {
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
}
