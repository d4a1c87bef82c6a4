package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class StoryUpdateResult extends GeneratedMessageLite<StoryUpdateResult, FeatureBuilder> {
    public static final int STORY_ID_FIELD_NUMBER = 1;
    public static final int UPDATE_RESULT_FIELD_NUMBER = 2;
    private static final StoryUpdateResult DEFAULT_INSTANCE;
    private static volatile ProtoParser<StoryUpdateResult> PARSER;
    private String storyId_;
    private String updateResult_;

    public StoryUpdateResult() {
        this.storyId_ = "";
        this.updateResult_ = "";
    }

    public static StoryUpdateResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        StoryUpdateResult storyUpdateResult = new StoryUpdateResult();
        DEFAULT_INSTANCE = storyUpdateResult;
        GeneratedMessageLite.registerDefaultInstance(StoryUpdateResult.class, storyUpdateResult);
    }

    @Override
    public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"storyId_", "updateResult_"});
            case 3:
                return new StoryUpdateResult();
            case 4:
                return new FeatureBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<StoryUpdateResult> defaultInstanceBasedParser = PARSER;
                if (defaultInstanceBasedParser == null) {
                    synchronized (StoryUpdateResult.class) {
                        defaultInstanceBasedParser = PARSER;
                        if (defaultInstanceBasedParser == null) {
                            defaultInstanceBasedParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return defaultInstanceBasedParser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
