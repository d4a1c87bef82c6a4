package app.lens;

public final class BitmojiAppEvent21 extends GeneratedMessageLite<BitmojiAppEvent21, SettingsBuilder4> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEvent21 DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppEvent21> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    static {
        BitmojiAppEvent21 instance = new BitmojiAppEvent21();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.k(BitmojiAppEvent21.class, instance);
    }

    public static BitmojiAppEvent21 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_"});
            case 3:
                return new BitmojiAppEvent21();
            case 4:
                return new SettingsBuilder4();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiAppEvent21> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEvent21.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser3<>(DEFAULT_INSTANCE);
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
