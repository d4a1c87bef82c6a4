package app.lens;

public final class StoryRequest2 extends GeneratedMessageLite<StoryRequest2, StoryRequest2Builder> {
    public static final int MOB_STORY_ID_FIELD_NUMBER = 2;
    private static final StoryRequest2 DEFAULT_INSTANCE;
    private static volatile ProtoParser<StoryRequest2> PARSER;
    public static final int STORY_ID_FIELD_NUMBER = 1;
    private String storyId_ = "";
    private String mobStoryId_ = "";

    static {
        StoryRequest2 storyRequest = new StoryRequest2();
        DEFAULT_INSTANCE = storyRequest;
        GeneratedMessageLite.registerDefaultInstance(StoryRequest2.class, storyRequest);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"storyId_", ""});
            case 3:
                return new StoryRequest2();
            case 4:
                return new StoryRequest2Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (StoryRequest2.class) {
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

    public static StoryRequest2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
