package app.lens;

public final class BitmojiAppEvent7 extends k93<BitmojiAppEvent7, BitmojiAppEvent7Builder> {
    private static final BitmojiAppEvent7 DEFAULT_INSTANCE = new BitmojiAppEvent7();
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<BitmojiAppEvent7> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    static {
        k93.k(BitmojiAppEvent7.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitmojiAppEventBase_"};
                return new g90(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BitmojiAppEvent7();
            case 4:
                return new BitmojiAppEvent7Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiAppEvent7> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEvent7.class) {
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

    public static BitmojiAppEvent7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
