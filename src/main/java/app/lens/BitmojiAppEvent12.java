package app.lens;

public final class BitmojiAppEvent12 extends GeneratedMessageLite<BitmojiAppEvent12, ContextRequestFactory> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEvent12 DEFAULT_INSTANCE = new BitmojiAppEvent12();
    private static volatile ProtoParser<BitmojiAppEvent12> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    public static BitmojiAppEvent12 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEvent12.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        ProtoParser protoParser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_"});
            case 3:
                return new BitmojiAppEvent12();
            case 4:
                return new ContextRequestFactory();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser existing = PARSER;
                if (existing != null) {
                    return existing;
                }
                synchronized (BitmojiAppEvent12.class) {
                    protoParser = PARSER;
                    if (protoParser == null) {
                        protoParser = new LazyParser(DEFAULT_INSTANCE);
                        PARSER = protoParser;
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
