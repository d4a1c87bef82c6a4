package app.lens;

public final class AvatarBuilderParams extends ProtoMessage<AvatarBuilderParams, FifthMessageBuilder> {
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
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int AVATAR_GENDER_FIELD_NUMBER = 2;
    public static final int AVATAR_BUILDER_FLOW_MODE_FIELD_NUMBER = 3;
    public static final int EXIT_TRAIT_FIELD_NUMBER = 4;
    public static final int OUTFIT_ID_FIELD_NUMBER = 5;
    public static final int AVATAR_BUILDER_SOURCE_FIELD_NUMBER = 6;
    public static final int AVATAR_OPTION_IDS_FIELD_NUMBER = 7;
    public static final int WITH_SELFIE_FIELD_NUMBER = 8;
    public static final int WITH_MIRROR_FIELD_NUMBER = 9;
    public static final int AVATAR_BUILDER_TYPE_FIELD_NUMBER = 10;
    private static volatile ProtoParser<AvatarBuilderParams> PARSER;
    private static final AvatarBuilderParams DEFAULT_INSTANCE = new AvatarBuilderParams();

    static {
        ProtoMessage.registerDefaultInstance(AvatarBuilderParams.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[10];
                objArr[0] = "bitmojiAppEventBase_";
                objArr[1] = "avatarGender_";
                objArr[2] = "avatarBuilderFlowMode_";
                objArr[3] = "exitTrait_";
                objArr[4] = "outfitId_";
                objArr[5] = "avatarBuilderSource_";
                objArr[6] = "avatarOptionIds_";
                objArr[7] = "withSelfie_";
                objArr[8] = "withMirror_";
                objArr[9] = "avatarBuilderType_";
                AvatarBuilderParams defaultInstance = DEFAULT_INSTANCE;
                return new ProtoMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new AvatarBuilderParams();
            case 4:
                return new FifthMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<AvatarBuilderParams> parser = PARSER;
                if (parser == null) {
                    synchronized (AvatarBuilderParams.class) {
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

    public static AvatarBuilderParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
