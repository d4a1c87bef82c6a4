package app.lens;

public final class AvatarBuilderEvent3 extends
        MessageLiteBase<
        AvatarBuilderEvent3, FourthMessageBuilder> {
    private AvatarBuilderEvent3() {
    }

    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private ClientInfo bitmojiAppEventBase_;

    public static final int AVATAR_GENDER_FIELD_NUMBER = 2;
    private int avatarGender_;

    public static final int AVATAR_BUILDER_FLOW_MODE_FIELD_NUMBER = 3;
    private int avatarBuilderFlowMode_;

    public static final int EXIT_TRAIT_FIELD_NUMBER = 4;
    private int exitTrait_;

    public static final int AVATAR_BUILDER_SOURCE_FIELD_NUMBER = 5;
    private int avatarBuilderSource_;

    public static final int AVATAR_BUILDER_TYPE_FIELD_NUMBER = 6;
    private int avatarBuilderType_;

    // Cases follow the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(
            com.belrorix.camerakit.internal.lw method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: {
                return new AvatarBuilderEvent3();
            }
            case 4: {
                return new FourthMessageBuilder();
            }
            case 2: {
                Object[] objects = new Object[]{
                        "bitmojiAppEventBase_",
                        "avatarGender_",
                        "avatarBuilderFlowMode_",
                        "exitTrait_",
                        "avatarBuilderSource_",
                        "avatarBuilderType_",
                };
                String info = "";
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<AvatarBuilderEvent3> parser = PARSER;
                if (parser == null) {
                    synchronized (AvatarBuilderEvent3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final AvatarBuilderEvent3 DEFAULT_INSTANCE;

    static {
        AvatarBuilderEvent3 defaultInstance = new AvatarBuilderEvent3();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(AvatarBuilderEvent3.class, DEFAULT_INSTANCE);
    }

    public static AvatarBuilderEvent3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile ProtoParser<AvatarBuilderEvent3> PARSER;
}
