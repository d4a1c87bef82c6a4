package app.lens;

public final class BitmojiAppEvent17 extends GeneratedMessageLite<BitmojiAppEvent17, BitmojiAppEvent17Builder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEvent17 DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppEvent17> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    static {
        BitmojiAppEvent17 bitmojiAppEvent17 = new BitmojiAppEvent17();
        DEFAULT_INSTANCE = bitmojiAppEvent17;
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEvent17.class, bitmojiAppEvent17);
    }

    public static BitmojiAppEvent17 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_"});
            case 3:
                return new BitmojiAppEvent17();
            case 4:
                return new BitmojiAppEvent17Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEvent17.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
