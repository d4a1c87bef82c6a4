package app.lens;

public final class StoryEvent extends k93<StoryEvent, ProfileRequest> {
    public static final int CAPTURED_AT_FIELD_NUMBER = 7;
    private static final StoryEvent DEFAULT_INSTANCE = new StoryEvent();
    public static final int MEDIA_ID_FIELD_NUMBER = 3;
    public static final int MEDIA_TYPE_FIELD_NUMBER = 4;
    private static volatile y97<StoryEvent> PARSER = null;
    public static final int POST_TS_FIELD_NUMBER = 5;
    public static final int PRIVACY_FIELD_NUMBER = 6;
    public static final int STORY_CLIENT_ID_FIELD_NUMBER = 2;
    public static final int STORY_ID_FIELD_NUMBER = 1;
    private long capturedAt_;
    private long postTs_;
    private String storyId_ = "";
    private String storyClientId_ = "";
    private String mediaId_ = "";
    private String mediaType_ = "";
    private String privacy_ = "";

    public static StoryEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"storyId_", "storyClientId_", "mediaId_", "mediaType_", "postTs_", "privacy_", "capturedAt_"};
                return new g90(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new StoryEvent();
            case 4:
                return new ProfileRequest();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                y97<StoryEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (StoryEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new g92<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        k93.k(StoryEvent.class, DEFAULT_INSTANCE);
    }
}
