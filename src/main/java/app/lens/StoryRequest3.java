package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class StoryRequest3 extends GeneratedMessageLite<StoryRequest3, StoryRequestBuilder> {
    public static final int STORY_ID_FIELD_NUMBER = 1;
    private static final StoryRequest3 DEFAULT_INSTANCE;
    private static volatile ProtoParser<StoryRequest3> PARSER;

    static {
        StoryRequest3 storyRequest = new StoryRequest3();
        DEFAULT_INSTANCE = storyRequest;
        GeneratedMessageLite.registerDefaultInstance(StoryRequest3.class, storyRequest);
    }

    private String storyId_ = "";

    public static StoryRequest3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(lw methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"storyId_"});
            case 3:
                return new StoryRequest3();
            case 4:
                return new StoryRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<StoryRequest3> parser = PARSER;
                if (parser == null) {
                    synchronized (StoryRequest3.class) {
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
}
