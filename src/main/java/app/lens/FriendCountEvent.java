package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class FriendCountEvent extends GeneratedMessageLite<FriendCountEvent, FriendCountEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int FRIEND_COUNT_FIELD_NUMBER = 2;
    private static final FriendCountEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<FriendCountEvent> PARSER;
    private ClientInfo bitmojiAppEventBase_;
    private long friendCount_;

    public FriendCountEvent() {
    }

    public static FriendCountEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(MessageOperation methodToInvoke, Object arg1, Object arg2) {
        Object[] fieldNames;
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                fieldNames = new Object[]{"bitmojiAppEventBase_", "friendCount_"};
                return new RawMessageInfo(FriendCountEvent.DEFAULT_INSTANCE, "", fieldNames);
            }
            case 3: {
                return new FriendCountEvent();
            }
            case 4: {
                return new FriendCountEventBuilder();
            }
            case 5: {
                return FriendCountEvent.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<FriendCountEvent> parser = FriendCountEvent.PARSER;
                if(parser == null) {
                    synchronized(FriendCountEvent.class) {
                        parser = FriendCountEvent.PARSER;
                        if(parser == null) {
                            parser = new LazyParser<FriendCountEvent>(FriendCountEvent.DEFAULT_INSTANCE);
                            FriendCountEvent.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new FriendCountEvent();
        GeneratedMessageLite.k(FriendCountEvent.class, FriendCountEvent.DEFAULT_INSTANCE);
    }
}
