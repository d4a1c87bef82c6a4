package app.lens;

public final class BitmojiAppEventMessage9 extends LiteMessage<BitmojiAppEventMessage9, ResultSelector> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEventMessage9 DEFAULT_INSTANCE;
    private ClientInfo bitmojiAppEventBase_;
    private static volatile ProtoParser<BitmojiAppEventMessage9> PARSER;

    // Dispatches on the ordinal of the requested message operation.
    @Override
    public final Object dispatch(com.belrorix.camerakit.internal.lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitmojiAppEventBase_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BitmojiAppEventMessage9();
            case 4:
                return new ResultSelector();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEventMessage9.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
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
        BitmojiAppEventMessage9 bitmojiAppEventMessage9 = new BitmojiAppEventMessage9();
        DEFAULT_INSTANCE = bitmojiAppEventMessage9;
        LiteMessage.registerDefaultInstance(BitmojiAppEventMessage9.class, bitmojiAppEventMessage9);
    }

    public static BitmojiAppEventMessage9 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
