package app.lens;

/**
 * Protobuf-lite message describing a Bitmoji avatar builder event.
 */
public final class BitmojiAvatarEvent extends GeneratedMessageLite<BitmojiAvatarEvent, ContentBuilder> {
    private static final BitmojiAvatarEvent DEFAULT_INSTANCE;
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int BITMOJI_OUTFIT_TYPE_FIELD_NUMBER = 2;
    public static final int BITMOJI_OUTFIT_FIELD_NUMBER = 3;
    public static final int BITMOJI_HAS_TAPPED_MIX_AND_MATCH_ITEM_IN_SESSION_FIELD_NUMBER = 4;
    public static final int BITMOJI_AVATAR_BUILDER_FLOW_MODE_FIELD_NUMBER = 5;
    public static final int BITMOJI_AVATAR_BUILDER_TYPE_FIELD_NUMBER = 6;
    public static final int BITMOJI_AVATAR_GENDER_FIELD_NUMBER = 7;
    private static volatile Parser<BitmojiAvatarEvent> PARSER;
    private ClientInfo bitmojiAppEventBase_;
    private int bitmojiOutfitType_;
    private String bitmojiOutfit_ = "";
    private boolean bitmojiHasTappedMixAndMatchItemInSession_;
    private int bitmojiAvatarBuilderFlowMode_;
    private int bitmojiAvatarBuilderType_;
    private long bitmojiAvatarGender_;

    public static BitmojiAvatarEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "bitmojiAppEventBase_",
                                "",
                                "",
                                "bitmojiHasTappedMixAndMatchItemInSession_",
                                "bitmojiAvatarBuilderFlowMode_",
                                "bitmojiAvatarBuilderType_",
                                "bitmojiAvatarGender_"
                        });
            case 3:
                return new BitmojiAvatarEvent();
            case 4:
                return new ContentBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<BitmojiAvatarEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAvatarEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        BitmojiAvatarEvent defaultInstance = new BitmojiAvatarEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BitmojiAvatarEvent.class, defaultInstance);
    }
}
