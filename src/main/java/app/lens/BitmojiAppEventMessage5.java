package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiAppEventMessage5 extends GeneratedMessageLite<BitmojiAppEventMessage5, BitmojiAppEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEventMessage5 DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppEventMessage5> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    public static BitmojiAppEventMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"bitmojiAppEventBase_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BitmojiAppEventMessage5();
            case 4:
                return new BitmojiAppEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiAppEventMessage5> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEventMessage5.class) {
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

    static {
        BitmojiAppEventMessage5 message = new BitmojiAppEventMessage5();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEventMessage5.class, message);
    }
}
