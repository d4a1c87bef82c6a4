package app.lens;

public final class BitmojiEventMessage extends LiteMessage<BitmojiEventMessage, LensPreviewFactory> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiEventMessage DEFAULT_INSTANCE;
    private ClientInfo bitmojiAppEventBase_;
    private static volatile ProtoParser<BitmojiEventMessage> PARSER;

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
                return new BitmojiEventMessage();
            case 4:
                return new LensPreviewFactory();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiEventMessage.class) {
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
        BitmojiEventMessage bitmojiEventMessage = new BitmojiEventMessage();
        DEFAULT_INSTANCE = bitmojiEventMessage;
        LiteMessage.registerDefaultInstance(BitmojiEventMessage.class, bitmojiEventMessage);
    }

    public static BitmojiEventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
