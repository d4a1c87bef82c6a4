package app.lens;

public final class MobStoryMessage extends k93<MobStoryMessage, MobStoryMessageBuilder> {
    private static final MobStoryMessage DEFAULT_INSTANCE;
    public static final int DISPLAY_NAME_FIELD_NUMBER = 2;
    public static final int MOB_STORY_ID_FIELD_NUMBER = 1;
    public static final int MOB_STORY_TYPE_FIELD_NUMBER = 3;
    private static volatile ProtoParser<MobStoryMessage> PARSER;
    private String mobStoryId_ = "";
    private String displayName_ = "";
    private String mobStoryType_ = "";

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = new Object[]{"", "displayName_", "mobStoryType_"};
                return new g90(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new MobStoryMessage();
            case 4:
                return new MobStoryMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized(MobStoryMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = (ProtoParser<MobStoryMessage>)parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        MobStoryMessage defaultInstance = new MobStoryMessage();
        DEFAULT_INSTANCE = defaultInstance;
        k93.k(MobStoryMessage.class, defaultInstance);
    }

    public static MobStoryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
