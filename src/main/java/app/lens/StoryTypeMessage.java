package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class StoryTypeMessage extends LiteMessage<
        StoryTypeMessage, StoryTypeBuilder> {
    private static final StoryTypeMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser<StoryTypeMessage> PARSER;
    public static final int STORY_TYPE_FIELD_NUMBER = 1;
    public static StoryTypeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    private String storyType_ = "";

    static {
        StoryTypeMessage h = new StoryTypeMessage();
        DEFAULT_INSTANCE = h;
        LiteMessage.registerDefaultInstance(StoryTypeMessage.class, h);
    }

    @Override
    public final Object handleOperation(MessageOperation method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {
                        "storyType_"
                };
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new StoryTypeMessage();
            case 4:
                return new StoryTypeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<StoryTypeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StoryTypeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
