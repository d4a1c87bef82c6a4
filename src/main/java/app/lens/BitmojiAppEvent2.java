package app.lens;

public final class BitmojiAppEvent2 extends GeneratedMessageLite<BitmojiAppEvent2, TargetRequestBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEvent2 DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppEvent2> PARSER;

    // Accessed reflectively by name through the message info built in dynamicMethod.
    private ClientInfo bitmojiAppEventBase_;

    static {
        BitmojiAppEvent2 bitmojiAppEvent2 = new BitmojiAppEvent2();
        DEFAULT_INSTANCE = bitmojiAppEvent2;
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEvent2.class, bitmojiAppEvent2);
    }

    public static BitmojiAppEvent2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.MessageMethod method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bitmojiAppEventBase_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new BitmojiAppEvent2();
            case 4:
                return new TargetRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiAppEvent2> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (BitmojiAppEvent2.class) {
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
}
