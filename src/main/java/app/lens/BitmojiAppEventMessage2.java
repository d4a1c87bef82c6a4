package app.lens;

public final class BitmojiAppEventMessage2 extends k93<BitmojiAppEventMessage2, BitmojiAppEventMessageBuilder> {

    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;

    public static final int IS_FIRST_TIME_SEEN_FIELD_NUMBER = 2;
    private static final BitmojiAppEventMessage2 DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppEventMessage2> PARSER;
    private ClientInfo bitmojiAppEventBase_;
    private boolean isFirstTimeSeen_;

    static {
        BitmojiAppEventMessage2 bitmojiAppEventMessage = new BitmojiAppEventMessage2();
        DEFAULT_INSTANCE = bitmojiAppEventMessage;
        k93.k(BitmojiAppEventMessage2.class, bitmojiAppEventMessage);
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new g90(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_", "isFirstTimeSeen_"});
            case 3:
                return new BitmojiAppEventMessage2();
            case 4:
                return new BitmojiAppEventMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiAppEventMessage2> protoParser = PARSER;
                if (protoParser != null) {
                    return protoParser;
                }
                synchronized (BitmojiAppEventMessage2.class) {
                    protoParser = PARSER;
                    if (protoParser == null) {
                        protoParser = new LazyParser<>(DEFAULT_INSTANCE);
                        PARSER = protoParser;
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static BitmojiAppEventMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
