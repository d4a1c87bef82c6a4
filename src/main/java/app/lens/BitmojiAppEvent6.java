package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class BitmojiAppEvent6 extends LiteMessage<
        BitmojiAppEvent6, BitmojiAppEventBuilder> {
    private static final BitmojiAppEvent6 DEFAULT_INSTANCE;
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<BitmojiAppEvent6> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    public static BitmojiAppEvent6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BitmojiAppEvent6 h = new BitmojiAppEvent6();
        DEFAULT_INSTANCE = h;
        LiteMessage.registerDefaultInstance(BitmojiAppEvent6.class, h);
    }

    @Override
    public final Object handleOperation(MessageOperation method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"bitmojiAppEventBase_"};
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new BitmojiAppEvent6();
            case 4:
                return new BitmojiAppEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<BitmojiAppEvent6> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEvent6.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
