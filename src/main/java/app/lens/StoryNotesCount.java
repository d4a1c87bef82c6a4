package app.lens;

public final class StoryNotesCount extends GeneratedMessageLite<StoryNotesCount,
        MessageBuilder> {
    public StoryNotesCount() {
        storyId_ = "";
    }

    public static final int STORY_ID_FIELD_NUMBER = 1;
    private String storyId_;

    public static final int FRIEND_STORY_NOTES_SIZE_FIELD_NUMBER = 2;
    private long friendStoryNotesSize_;

    public static final int OTHER_STORY_NOTES_SIZE_FIELD_NUMBER = 3;
    private long otherStoryNotesSize_;

    public static StoryNotesCount getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested message operation.
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "storyId_",
                        "friendStoryNotesSize_",
                        "otherStoryNotesSize_",
                };
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new StoryNotesCount();
            }
            case 4: {
                return new MessageBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<StoryNotesCount> parser = PARSER;
                if (parser == null) {
                    synchronized (StoryNotesCount.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final StoryNotesCount DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new StoryNotesCount();
        GeneratedMessageLite.registerDefaultInstance(
                StoryNotesCount.class, DEFAULT_INSTANCE);
    }

    private static volatile ProtoParser<StoryNotesCount> PARSER;
}
