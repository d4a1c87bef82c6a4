package app.lens;

public final class StoryUpdateEvent extends
        GeneratedMessageLite<StoryUpdateEvent,
                StoryUpdateEventBuilder> {
    public StoryUpdateEvent() {
        verrazanoId_ = "";
    }

    public static final int VERRAZANO_ID_FIELD_NUMBER = 1;
    private String verrazanoId_;

    public static final int LOCATION_TYPE_FIELD_NUMBER = 2;
    private int locationType_;

    public static final int CURRENT_STORY_SIZE_FIELD_NUMBER = 3;
    private long currentStorySize_;

    public static final int UPDATE_TIMESTAMP_FIELD_NUMBER = 4;
    private long updateTimestamp_;

    public static final int UPDATE_TYPE_FIELD_NUMBER = 5;
    private int updateType_;

    public static StoryUpdateEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final StoryUpdateEvent DEFAULT_INSTANCE;

    static {
        StoryUpdateEvent defaultInstance = new StoryUpdateEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StoryUpdateEvent.class, defaultInstance);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(
            com.belrorix.camerakit.internal.lw method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "verrazanoId_",
                        "locationType_",
                        "currentStorySize_",
                        "updateTimestamp_",
                        "updateType_",
                };
                String info =
                        "";
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new StoryUpdateEvent();
            }
            case 4: {
                return new StoryUpdateEventBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<StoryUpdateEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (StoryUpdateEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new LazyParser<>(DEFAULT_INSTANCE);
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

    private static volatile ProtoParser<StoryUpdateEvent> PARSER;
}
