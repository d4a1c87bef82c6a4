package app.lens;

public final class ExperienceEvent extends k93<ExperienceEvent, ExperienceEventBuilder> {
    private static final ExperienceEvent DEFAULT_INSTANCE;
    public static final int ASH_FIELD_NUMBER = 2;
    public static final int EXPERIENCE_TYPE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<ExperienceEvent> PARSER = null;
    public static final int PARTICIPANT_ID_FIELD_NUMBER = 5;
    public static final int SCOPE_ID_FIELD_NUMBER = 4;
    public static final int STREAMER_IP_FIELD_NUMBER = 3;
    private long ash_;
    private int experienceType_;
    private long participantId_;
    private long streamerIp_;
    private String scopeId_ = "";

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new g90(DEFAULT_INSTANCE, "", new Object[]{"experienceType_", "", "streamerIp_", "scopeId_", "participantId_"});
            case 3:
                return new ExperienceEvent();
            case 4:
                return new ExperienceEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ExperienceEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new ExperienceEvent();
        k93.k(ExperienceEvent.class, DEFAULT_INSTANCE);
    }

    public static ExperienceEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
