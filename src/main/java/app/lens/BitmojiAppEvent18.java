package app.lens;

public final class BitmojiAppEvent18 extends GeneratedMessageLite<BitmojiAppEvent18, TagRequestFactory> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEvent18 DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppEvent18> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    static {
        BitmojiAppEvent18 bitmojiAppEvent18 = new BitmojiAppEvent18();
        DEFAULT_INSTANCE = bitmojiAppEvent18;
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEvent18.class, bitmojiAppEvent18);
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitmojiAppEventBase_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BitmojiAppEvent18();
            case 4:
                return new TagRequestFactory();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiAppEvent18> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (BitmojiAppEvent18.class) {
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

    public static BitmojiAppEvent18 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
