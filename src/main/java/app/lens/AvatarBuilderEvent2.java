package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class AvatarBuilderEvent2 extends GeneratedMessageLite<AvatarBuilderEvent2, ProtoSerializer> {
    public static final int AVATAR_BUILDER_FLOW_MODE_FIELD_NUMBER = 2;
    public static final int AVATAR_BUILDER_SOURCE_FIELD_NUMBER = 3;
    public static final int AVATAR_BUILDER_TYPE_FIELD_NUMBER = 4;
    public static final int AVATAR_GENDER_FIELD_NUMBER = 5;
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final AvatarBuilderEvent2 DEFAULT_INSTANCE;
    private static volatile ProtoParser<AvatarBuilderEvent2> PARSER;
    private int avatarBuilderFlowMode_;
    private int avatarBuilderSource_;
    private int avatarBuilderType_;
    private int avatarGender_;
    private ClientInfo bitmojiAppEventBase_;

    static {
        AvatarBuilderEvent2 defaultInstance = new AvatarBuilderEvent2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AvatarBuilderEvent2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object argument, Object secondArgument) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_", "avatarBuilderFlowMode_", "avatarBuilderSource_", "avatarBuilderType_", "avatarGender_"});
            case 3:
                return new AvatarBuilderEvent2();
            case 4:
                return new ProtoSerializer();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<AvatarBuilderEvent2> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (AvatarBuilderEvent2.class) {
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

    public static AvatarBuilderEvent2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
