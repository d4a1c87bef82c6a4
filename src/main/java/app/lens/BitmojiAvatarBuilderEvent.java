package app.lens;

public final class BitmojiAvatarBuilderEvent extends LiteMessage<BitmojiAvatarBuilderEvent, LensTypeSchema> {
    public static final int AVATAR_BUILDER_TYPE_FIELD_NUMBER = 2;
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAvatarBuilderEvent DEFAULT_INSTANCE;
    private int avatarBuilderType_;
    private ClientInfo bitmojiAppEventBase_;
    private static volatile ProtoParser<BitmojiAvatarBuilderEvent> PARSER;

    // Dispatches on the ordinal of the requested message operation.
    @Override
    public final Object dispatch(com.belrorix.camerakit.internal.lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitmojiAppEventBase_", "avatarBuilderType_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BitmojiAvatarBuilderEvent();
            case 4:
                return new LensTypeSchema();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAvatarBuilderEvent.class) {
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
        BitmojiAvatarBuilderEvent bitmojiAvatarBuilderEvent = new BitmojiAvatarBuilderEvent();
        DEFAULT_INSTANCE = bitmojiAvatarBuilderEvent;
        LiteMessage.registerDefaultInstance(BitmojiAvatarBuilderEvent.class, bitmojiAvatarBuilderEvent);
    }

    public static BitmojiAvatarBuilderEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
