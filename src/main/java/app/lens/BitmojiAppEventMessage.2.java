package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiAppEventMessage extends ProtoMessage<BitmojiAppEventMessage, BitmojiAppEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEventMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<BitmojiAppEventMessage> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    @Override
    public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_"});
        }
        if (ordinal == 3) {
            return new BitmojiAppEventMessage();
        }
        if (ordinal == 4) {
            return new BitmojiAppEventBuilder();
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal != 6) {
            throw new UnsupportedOperationException();
        }
        MessageParser<BitmojiAppEventMessage> parser = PARSER;
        if (parser == null) {
            synchronized (BitmojiAppEventMessage.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new LazyParser<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    static {
        BitmojiAppEventMessage message = new BitmojiAppEventMessage();
        DEFAULT_INSTANCE = message;
        ProtoMessage.registerDefaultInstance(BitmojiAppEventMessage.class, message);
    }

    public static BitmojiAppEventMessage t() {
        return DEFAULT_INSTANCE;
    }
}
