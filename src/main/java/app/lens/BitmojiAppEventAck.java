package app.lens;

public final class BitmojiAppEventAck extends GeneratedMessageLite<BitmojiAppEventAck, BitmojiAppEventAckBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEventAck DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppEventAck> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    static {
        BitmojiAppEventAck bitmojiAppEventAck = new BitmojiAppEventAck();
        DEFAULT_INSTANCE = bitmojiAppEventAck;
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEventAck.class, bitmojiAppEventAck);
    }

    public static BitmojiAppEventAck getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object object, Object object2) {
        switch (method.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_"});
            }
            case 3: {
                return new BitmojiAppEventAck();
            }
            case 4: {
                return new BitmojiAppEventAckBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEventAck.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<BitmojiAppEventAck>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
}
