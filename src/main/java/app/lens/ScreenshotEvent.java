package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class ScreenshotEvent extends LiteMessage<ScreenshotEvent, ScreenshotEventBuilder> {
    public static final int PATH_FIELD_NUMBER = 5;
    public static final int PRIVACY_FIELD_NUMBER = 3;
    public static final int SCREENSHOT_COUNT_FIELD_NUMBER = 4;
    public static final int STORY_ID_FIELD_NUMBER = 2;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    
    private static final ScreenshotEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<ScreenshotEvent> PARSER;
    private String path_;
    private String privacy_;
    private long screenshotCount_;
    private long timestamp_;
    private String storyId_;

    static {
        ScreenshotEvent defaultEvent = new ScreenshotEvent();
        DEFAULT_INSTANCE = defaultEvent;
        LiteMessage.registerDefaultInstance(ScreenshotEvent.class, defaultEvent);
    }

    public ScreenshotEvent() {
        storyId_ = "";
        privacy_ = "";
        path_ = "";
    }

    @Override

    public final Object dispatch(MessageOperation operation, Object o, Object o2) {
        int ordinal = operation.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            Object[] fieldNames = {"timestamp_", "storyId_", "privacy_", "screenshotCount_", "path_"};
            ScreenshotEvent event = DEFAULT_INSTANCE;
            return new RawMessageInfo(event, "", fieldNames);
        } else if (ordinal == 3) {
            return new ScreenshotEvent();
        } else {
            if (ordinal == 4) {
                return new ScreenshotEventBuilder();
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal == 6) {
                ProtoParser<ScreenshotEvent> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ScreenshotEvent.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
            throw new UnsupportedOperationException();
        }
    }

    public static ScreenshotEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

  
}
