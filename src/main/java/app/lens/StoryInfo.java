package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class StoryInfo extends GeneratedMessageLite<StoryInfo, DefaultState3> {
    private static final StoryInfo DEFAULT_INSTANCE;
    public static final int IS_FRIEND_FIELD_NUMBER = 4;
    public static final int IS_OFFICIAL_FIELD_NUMBER = 6;
    public static final int IS_PUBLIC_FIELD_NUMBER = 5;
    private static volatile ProtoParser<StoryInfo> PARSER = null;
    public static final int STORY_ID_FIELD_NUMBER = 2;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private boolean isFriend_;
    private boolean isOfficial_;
    private boolean isPublic_;
    private long timestamp_;
    private String storyId_ = "";

    @Override
    public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new StoryInfo();
            case 4:
                return new DefaultState3();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily created parser, guarded by the class lock
                ProtoParser<StoryInfo> rawMessageInfo = PARSER;
                if (rawMessageInfo != null) {
                    return rawMessageInfo;
                }
                synchronized (StoryInfo.class) {
                    rawMessageInfo = PARSER;
                    if (rawMessageInfo == null) {
                        rawMessageInfo = new LazyParser<>(DEFAULT_INSTANCE);
                        PARSER = rawMessageInfo;
                    }
                }
                return rawMessageInfo;
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"timestamp_", "storyId_", "isFriend_", "isPublic_", "isOfficial_"});
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static StoryInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        StoryInfo storyInfo = new StoryInfo();
        DEFAULT_INSTANCE = storyInfo;
        GeneratedMessageLite.registerDefaultInstance(StoryInfo.class, storyInfo);
    }
}
