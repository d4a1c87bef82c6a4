package app.lens;

public final class BitmojiAppEventMessage4 extends GeneratedMessageLite<
        BitmojiAppEventMessage4, BitmojiAppEventBuilder> {
    private ClientInfo bitmojiAppEventBase_;

    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.ProtoMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "bitmojiAppEventBase_"
                };
                String info =
                        "";
                return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new BitmojiAppEventMessage4();
            }
            case 4: {
                return new BitmojiAppEventBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<BitmojiAppEventMessage4> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEventMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new LazyParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final BitmojiAppEventMessage4 DEFAULT_INSTANCE;

    static {
        BitmojiAppEventMessage4 defaultInstance = new BitmojiAppEventMessage4();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite
                .registerDefaultInstance(
                        BitmojiAppEventMessage4.class, defaultInstance);
    }

    public static BitmojiAppEventMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile ProtoParser<BitmojiAppEventMessage4> PARSER;
}
