package app.lens;

import com.belrorix.camerakit.internal.ProtoOperation;

public final class BitmojiAppAuthEvent extends LiteMessage<BitmojiAppAuthEvent, AuthEventBuilder> {
    public static final int BITMOJI_APP_AUTH_EVENT_TYPE_FIELD_NUMBER = 2;
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int BITMOJI_APP_REFERRER_FIELD_NUMBER = 3;
    private static final BitmojiAppAuthEvent DEFAULT_INSTANCE;
    public static final int DIRECT_AUTH_SESSION_ID_FIELD_NUMBER = 4;
    private static volatile ProtoParser<BitmojiAppAuthEvent> PARSER;
    private int bitmojiAppAuthEventType_;
    private ClientInfo bitmojiAppEventBase_;
    private int bitmojiAppReferrer_;
    private String directAuthSessionId_ = "";

    static {
        BitmojiAppAuthEvent bitmojiAppAuthEvent = new BitmojiAppAuthEvent();
        DEFAULT_INSTANCE = bitmojiAppAuthEvent;
        LiteMessage.registerDefault(BitmojiAppAuthEvent.class, bitmojiAppAuthEvent);
    }

    public static BitmojiAppAuthEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object handleOperation(ProtoOperation operation, Object arg0, Object arg1) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_", "bitmojiAppAuthEventType_", "bitmojiAppReferrer_", "directAuthSessionId_"});
            case 3:
                return new BitmojiAppAuthEvent();
            case 4:
                return new AuthEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiAppAuthEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppAuthEvent.class) {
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
}
