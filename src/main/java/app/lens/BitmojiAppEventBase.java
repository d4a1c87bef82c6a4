package app.lens;

public final class BitmojiAppEventBase extends GeneratedMessageLite<BitmojiAppEventBase, BitmojiAppEventBaseBuilder> {
    public static final int AVATAR_BUILDER_TYPE_FIELD_NUMBER = 3;
    public static final int AVATAR_GENDER_FIELD_NUMBER = 2;
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<BitmojiAppEventBase> PARSER = null;
    private static final BitmojiAppEventBase DEFAULT_INSTANCE = new BitmojiAppEventBase();
    private int avatarBuilderType_;
    private int avatarGender_;
    private ClientInfo bitmojiAppEventBase_;

    static {
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEventBase.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        ProtoParser<BitmojiAppEventBase> parser;
        switch (method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] fieldNames = new Object[]{"bitmojiAppEventBase_", "avatarGender_", "avatarBuilderType_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case 3:
                return new BitmojiAppEventBase();
            case 4:
                return new BitmojiAppEventBaseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEventBase.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public static BitmojiAppEventBase getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
