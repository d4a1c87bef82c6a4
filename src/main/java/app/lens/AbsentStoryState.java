package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class AbsentStoryState extends GeneratedMessageLite<AbsentStoryState, AbsentStoryStateBuilder> {
    public static final int ABSENT_IV_FIELD_NUMBER = 3;
    public static final int ABSENT_KEY_FIELD_NUMBER = 2;
    private static final AbsentStoryState DEFAULT_INSTANCE;
    private static volatile ProtoParser<AbsentStoryState> PARSER = null;
    public static final int STORY_ID_FIELD_NUMBER = 1;
    private boolean absentIv_;
    private boolean absentKey_;
    private String storyId_ = "";

    static {
        AbsentStoryState absentStoryState = new AbsentStoryState();
        DEFAULT_INSTANCE = absentStoryState;
        GeneratedMessageLite.registerDefaultInstance(AbsentStoryState.class, absentStoryState);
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
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"storyId_", "absentKey_", "absentIv_"});
        }
        if (ordinal == 3) {
            return new AbsentStoryState();
        }
        if (ordinal == 4) {
            return new AbsentStoryStateBuilder();
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal != 6) {
            throw new UnsupportedOperationException();
        }
        ProtoParser<AbsentStoryState> parser = PARSER;
        if (parser == null) {
            synchronized (AbsentStoryState.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new LazyParser<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public static AbsentStoryState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
