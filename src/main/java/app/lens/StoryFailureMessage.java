package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class StoryFailureMessage extends ProtoMessage<StoryFailureMessage, SettingsHolder> {
    private static final StoryFailureMessage DEFAULT_INSTANCE;
    public static final int FAIL_REASON_FIELD_NUMBER = 2;
    private static volatile ProtoParser<StoryFailureMessage> PARSER = null;
    public static final int STORY_ID_FIELD_NUMBER = 1;
    private String storyId_ = "";
    private String failReason_ = "";

    @Override
    public final Object dispatch(MessageOperation operation, Object arg0, Object arg1) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"storyId_", "failReason_"});
            case 3:
                return new StoryFailureMessage();
            case 4:
                return new SettingsHolder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<StoryFailureMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StoryFailureMessage.class) {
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

    public static StoryFailureMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        StoryFailureMessage defaultInstance = new StoryFailureMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefault(StoryFailureMessage.class, defaultInstance);
    }
}
