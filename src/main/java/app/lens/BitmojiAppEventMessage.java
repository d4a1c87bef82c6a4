package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class BitmojiAppEventMessage extends k93<BitmojiAppEventMessage, LensStudioRequestBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEventMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppEventMessage> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    @Override
    public final Object g(MessageMethod methodToInvoke,
                          Object arg0,
                          Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objArr = {"bitmojiAppEventBase_"};
                return new g90(DEFAULT_INSTANCE, "", objArr);
            }
            case 3:
                return new BitmojiAppEventMessage();
            case 4:
                return new LensStudioRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<BitmojiAppEventMessage> ProtoParser = PARSER;
                if (ProtoParser == null) {
                    synchronized (BitmojiAppEventMessage.class) {
                        ProtoParser = PARSER;
                        if (ProtoParser == null) {
                            ProtoParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = ProtoParser;
                        }
                    }
                }
                return ProtoParser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new BitmojiAppEventMessage();
        k93.k(BitmojiAppEventMessage.class, DEFAULT_INSTANCE);
    }

    public static BitmojiAppEventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
