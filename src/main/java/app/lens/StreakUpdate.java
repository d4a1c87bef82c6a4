package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class StreakUpdate extends GeneratedMessageLite<StreakUpdate, StreakUpdateBuilder> {

    public static final int ACTION_TYPE_FIELD_NUMBER = 1;
    public static final int APPLICATION_VARIANT_FIELD_NUMBER = 7;
    public static final int CORRESPONDENT_GUID_FIELD_NUMBER = 9;
    public static final int CORRESPONDENT_ID_FIELD_NUMBER = 2;
    public static final int CURRENT_STREAK_COUNT_FIELD_NUMBER = 6;
    public static final int CURRENT_STREAK_EXPECTED_EXPIRED_TS_FIELD_NUMBER = 5;
    private static final StreakUpdate DEFAULT_INSTANCE = new StreakUpdate();
    private static volatile ProtoParser<StreakUpdate> PARSER = null;
    public static final int SNAP_SENT_TS_FIELD_NUMBER = 3;
    public static final int STREAK_LAST_UPDATED_TS_FIELD_NUMBER = 4;
    private int actionType_;
    private long currentStreakCount_;
    private long currentStreakExpectedExpiredTs_;
    private long snapSentTs_;
    private long streakLastUpdatedTs_;
    private String correspondentId_ = "";
    private String applicationVariant_ = "";
    private String correspondentGuid_ = "";


    public static StreakUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    @Override
    public final Object dynamicMethod(lw method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"actionType_", "correspondentId_", "snapSentTs_", "streakLastUpdatedTs_", "currentStreakExpectedExpiredTs_", "currentStreakCount_", "applicationVariant_", "correspondentGuid_"});
            case 3:
                return new StreakUpdate();
            case 4:
                return new StreakUpdateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<StreakUpdate> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (StreakUpdate.class) {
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


    static {
        GeneratedMessageLite.registerDefaultInstance(StreakUpdate.class, DEFAULT_INSTANCE);
    }
}
