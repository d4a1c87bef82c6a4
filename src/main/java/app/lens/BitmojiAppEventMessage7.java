package app.lens;

public final class BitmojiAppEventMessage7 extends GeneratedMessageLite<BitmojiAppEventMessage7, DefaultSessionStore> {
    public static final int ACCOUNT_PHONE_ACTION_FIELD_NUMBER = 2;
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int ENTRY_POINT_FIELD_NUMBER = 3;
    private static final BitmojiAppEventMessage7 DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppEventMessage7> PARSER;
    private int accountPhoneAction_;
    private ClientInfo bitmojiAppEventBase_;
    private int entryPoint_;

    static {
        BitmojiAppEventMessage7 bitmojiAppEventMessage7 = new BitmojiAppEventMessage7();
        DEFAULT_INSTANCE = bitmojiAppEventMessage7;
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEventMessage7.class, bitmojiAppEventMessage7);
    }

    public static BitmojiAppEventMessage7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bitmojiAppEventBase_", "accountPhoneAction_", "entryPoint_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new BitmojiAppEventMessage7();
            case 4:
                return new DefaultSessionStore();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiAppEventMessage7> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (BitmojiAppEventMessage7.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
