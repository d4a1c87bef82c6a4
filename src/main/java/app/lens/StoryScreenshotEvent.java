package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class StoryScreenshotEvent extends GeneratedMessageLite<StoryScreenshotEvent, StoryScreenshotEventBuilder> {
    private static final StoryScreenshotEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<StoryScreenshotEvent> PARSER = null;
    public static final int SCREENSHOT_COUNT_FIELD_NUMBER = 3;
    public static final int STORY_ID_FIELD_NUMBER = 2;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private long screenshotCount_;
    private long timestamp_;
    private String storyId_ = "";

    static {
        StoryScreenshotEvent storyScreenshotEvent = new StoryScreenshotEvent();
        DEFAULT_INSTANCE = storyScreenshotEvent;
        GeneratedMessageLite.registerDefaultInstance(StoryScreenshotEvent.class, storyScreenshotEvent);
    }

    @Override
    public final Object dispatchMethod(lw method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"timestamp_", "storyId_", "screenshotCount_"});
        }
        if (ordinal == 3) {
            return new StoryScreenshotEvent();
        }
        if (ordinal == 4) {
            return new StoryScreenshotEventBuilder();
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal != 6) {
            throw new UnsupportedOperationException();
        }
        ProtoParser<StoryScreenshotEvent> parser = PARSER;
        if (parser == null) {
            synchronized (StoryScreenshotEvent.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new LazyParser<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public static StoryScreenshotEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
