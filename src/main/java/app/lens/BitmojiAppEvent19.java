package app.lens;

public final class BitmojiAppEvent19 extends GeneratedMessageLite<BitmojiAppEvent19, BitmojiAppEvent19Builder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEvent19 DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppEvent19> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    static {
        BitmojiAppEvent19 bitmojiAppEvent = new BitmojiAppEvent19();
        DEFAULT_INSTANCE = bitmojiAppEvent;
        GeneratedMessageLite.k(BitmojiAppEvent19.class, bitmojiAppEvent);
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bitmojiAppEventBase_"};
                BitmojiAppEvent19 instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", objArr);
            case 3:
                return new BitmojiAppEvent19();
            case 4:
                return new BitmojiAppEvent19Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEvent19.class) {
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

    public static BitmojiAppEvent19 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
