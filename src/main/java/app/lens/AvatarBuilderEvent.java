package app.lens;

public final class AvatarBuilderEvent extends GeneratedMessageLite<AvatarBuilderEvent, AvatarBuilderEventBuilder> {
    public static final int AVATAR_BUILDER_FLOW_MODE_FIELD_NUMBER = 3;
    public static final int AVATAR_BUILDER_SOURCE_FIELD_NUMBER = 6;
    public static final int AVATAR_BUILDER_TYPE_FIELD_NUMBER = 10;
    public static final int AVATAR_GENDER_FIELD_NUMBER = 2;
    public static final int AVATAR_OPTION_IDS_FIELD_NUMBER = 7;
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int EXIT_TRAIT_FIELD_NUMBER = 4;
    public static final int OUTFIT_ID_FIELD_NUMBER = 5;
    private static final AvatarBuilderEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<AvatarBuilderEvent> PARSER;
    public static final int WITH_MIRROR_FIELD_NUMBER = 9;
    public static final int WITH_SELFIE_FIELD_NUMBER = 8;
    private int avatarBuilderFlowMode_;
    private int avatarBuilderSource_;
    private int avatarBuilderType_;
    private int avatarGender_;
    private ClientInfo bitmojiAppEventBase_;
    private int exitTrait_;
    private String outfitId_ = "";
    private String avatarOptionIds_ = "";
    private boolean withMirror_;
    private boolean withSelfie_;

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_", "avatarGender_", "avatarBuilderFlowMode_", "exitTrait_", "outfitId_", "avatarBuilderSource_", "avatarOptionIds_", "withSelfie_", "withMirror_", "avatarBuilderType_"});
            case 3:
                return new AvatarBuilderEvent();
            case 4:
                return new AvatarBuilderEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<AvatarBuilderEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (AvatarBuilderEvent.class) {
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

    public static AvatarBuilderEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        AvatarBuilderEvent defaultInstance = new AvatarBuilderEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AvatarBuilderEvent.class, defaultInstance);
    }
}
