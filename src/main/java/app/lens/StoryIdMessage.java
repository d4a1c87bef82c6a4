package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class StoryIdMessage extends GeneratedMessageLite<StoryIdMessage, StoryIdMessageBuilder> {
    private static final StoryIdMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser<StoryIdMessage> PARSER;
    public static final int STORY_ID_FIELD_NUMBER = 1;
    private String storyId_ = "";

    static {
        StoryIdMessage storyIdMessage = new StoryIdMessage();
        DEFAULT_INSTANCE = storyIdMessage;
        GeneratedMessageLite.k(StoryIdMessage.class, storyIdMessage);
    }

    @Override
    public final Object dispatch(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"storyId_"});
            case 3:
                return new StoryIdMessage();
            case 4:
                return new StoryIdMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<StoryIdMessage> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (StoryIdMessage.class) {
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

    public static StoryIdMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
