package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiAppEventMessage3 extends GeneratedMessageLite<BitmojiAppEventMessage3, BitmojiAppEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int BITMOJI_APP_REFERRER_FIELD_NUMBER = 3;
    private static volatile ProtoParser<BitmojiAppEventMessage3> PARSER;
    private static final BitmojiAppEventMessage3 DEFAULT_INSTANCE;

    static {
        BitmojiAppEventMessage3 bitmojiAppEventMessage = new BitmojiAppEventMessage3();
        DEFAULT_INSTANCE = bitmojiAppEventMessage;
        registerDefaultInstance(BitmojiAppEventMessage3.class, bitmojiAppEventMessage);
    }

    private ClientInfo bitmojiAppEventBase_;
    private int bitmojiAppReferrer_;

    @Override
    public final Object dynamicMethod(lw origin, Object unused, Object unused2) {
        Object result;
        switch (origin.ordinal()) {
            case 0:
                result = (byte)1;
                return result;
            case 1:
                result = null;
                return null;
            case 2:
                Object[] args = new Object[]{"bitmojiAppEventBase_", "bitmojiAppReferrer_"};
                result = new RawMessageInfo(DEFAULT_INSTANCE, "", args);
                return result;
            case 3:
                result = new BitmojiAppEventMessage3();
                break;
            case 4:
                result = new BitmojiAppEventBuilder();
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                return result;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    Class c = BitmojiAppEventMessage3.class;
                    synchronized (c) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = (ProtoParser<BitmojiAppEventMessage3>) parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return (Object) result;
    }

    public static BitmojiAppEventMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
