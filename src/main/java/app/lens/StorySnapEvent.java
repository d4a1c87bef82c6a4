package app.lens;

public final class StorySnapEvent extends k93<StorySnapEvent, PlayerAdapter> {
    public static final int CLIENT_TS_FIELD_NUMBER = 1;
    private static final StorySnapEvent DEFAULT_INSTANCE = new StorySnapEvent();
    public static final int IS_FRIEND_VIEW_FIELD_NUMBER = 4;
    public static final int IS_OFFICIAL_STORY_FIELD_NUMBER = 6;
    public static final int IS_PUBLIC_STORY_FIELD_NUMBER = 5;
    private static volatile y97<StorySnapEvent> PARSER = null;
    public static final int STORY_SNAP_ID_FIELD_NUMBER = 3;
    private double clientTs_;
    private boolean isFriendView_;
    private boolean isOfficialStory_;
    private boolean isPublicStory_;
    private String storySnapId_ = "";

    public static StorySnapEvent getDefaultInstance() {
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
                Object[] objArr = {"clientTs_", "storySnapId_", "isFriendView_", "isPublicStory_", "isOfficialStory_"};
                return new g90(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new StorySnapEvent();
            case 4:
                return new PlayerAdapter();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                y97<StorySnapEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (StorySnapEvent.class) {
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
        k93.k(StorySnapEvent.class, DEFAULT_INSTANCE);
    }
}
