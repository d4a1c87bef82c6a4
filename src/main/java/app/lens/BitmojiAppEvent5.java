package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiAppEvent5 extends GeneratedMessageLite<BitmojiAppEvent5, FriendRequestBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEvent5 DEFAULT_INSTANCE = new BitmojiAppEvent5();
    private static volatile ProtoParser<BitmojiAppEvent5> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    static {
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEvent5.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(lw methodToInvoke, Object arg2, Object arg3) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitmojiAppEventBase_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BitmojiAppEvent5();
            case 4:
                return new FriendRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiAppEvent5> lazyParser = PARSER;
                if (lazyParser == null) {
                    synchronized (BitmojiAppEvent5.class) {
                        lazyParser = PARSER;
                        if (lazyParser == null) {
                            lazyParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = lazyParser;
                        }
                    }
                }
                return lazyParser;
            default:
                throw new UnsupportedOperationException();
        }

    }

    public static BitmojiAppEvent5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
