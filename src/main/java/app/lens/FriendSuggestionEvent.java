package app.lens;

public final class FriendSuggestionEvent extends LiteMessage<FriendSuggestionEvent, FriendSuggestionEventBuilder> {

    public static final int ALGORITHM_FIELD_NUMBER = 23;
    public static final int EXPERIMENT_ID_FIELD_NUMBER = 6;
    public static final int FEATURE_JSON_FIELD_NUMBER = 4;
    public static final int FRIEND_USER_GUID_FIELD_NUMBER = 26;
    public static final int FRIEND_USER_ID_FIELD_NUMBER = 24;
    public static final int IMPRESSION_ID_FIELD_NUMBER = 9;
    public static final int INDEX_FIELD_NUMBER = 13;
    public static final int LOCATION_FIELD_NUMBER = 15;
    public static final int MODEL_DEPLOYMENT_TS_FIELD_NUMBER = 7;
    public static final int MODEL_ID_FIELD_NUMBER = 5;
    public static final int OTHER_PARAMS_FIELD_NUMBER = 19;
    public static final int PAGE_MAP_FIELD_NUMBER = 20;
    private static volatile MessageParser<FriendSuggestionEvent> PARSER;
    public static final int PLACEMENT_FIELD_NUMBER = 14;
    public static final int RANKING_GENERATION_TS_FIELD_NUMBER = 8;
    public static final int SCORE_FIELD_NUMBER = 22;
    public static final int SUGGESTED_FRIEND_EVENT_TYPE_FIELD_NUMBER = 1;
    public static final int SUGGEST_REASON_FIELD_NUMBER = 3;
    public static final int TREATMENT_FIELD_NUMBER = 16;
    public static final int WITH_ADDED_FIELD_NUMBER = 10;
    public static final int WITH_FIRST_TIME_SEEN_FIELD_NUMBER = 12;
    public static final int WITH_IN_CONTACT_FIELD_NUMBER = 21;
    public static final int WITH_L30_USER_FIELD_NUMBER = 17;
    public static final int WITH_RENDERED_BEFORE_LAST_ADDED_SUGGESTION_FIELD_NUMBER = 11;
    public static final int WITH_SAMPLED_USER_FIELD_NUMBER = 18;
    private static final FriendSuggestionEvent DEFAULT_INSTANCE;
    private long experimentId_;
    private long impressionId_;
    private long index_;
    private int location_;
    private long modelDeploymentTs_;
    private long rankingGenerationTs_;
    private double score_;
    private int suggestedFriendEventType_;
    private boolean withAdded_;
    private boolean withFirstTimeSeen_;
    private boolean withInContact_;
    private boolean withL30User_;
    private boolean withRenderedBeforeLastAddedSuggestion_;
    private boolean withSampledUser_;

    private String suggestReason_ = "";
    private String featureJson_ = "";
    private String modelId_ = "";
    private String placement_ = "";
    private String treatment_ = "";
    private String otherParams_ = "";
    private String pageMap_ = "";
    private String algorithm_ = "";
    private String friendUserId_ = "";
    private String friendUserGuid_ = "";

    static {
        FriendSuggestionEvent friendSuggestionEvent = new FriendSuggestionEvent();
        DEFAULT_INSTANCE = friendSuggestionEvent;
        LiteMessage.registerDefaultInstance(FriendSuggestionEvent.class, friendSuggestionEvent);
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = new Object[]{"suggestedFriendEventType_", "suggestReason_", "featureJson_", "modelId_", "experimentId_", "modelDeploymentTs_", "rankingGenerationTs_", "impressionId_", "withAdded_", "withRenderedBeforeLastAddedSuggestion_", "withFirstTimeSeen_", "index_", "placement_", "location_", "treatment_", "", "withSampledUser_", "otherParams_", "pageMap_", "withInContact_", "score_", "algorithm_", "friendUserId_", "friendUserGuid_"};
                FriendSuggestionEvent defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", fields);
            case 3:
                return new FriendSuggestionEvent();
            case 4:
                return new FriendSuggestionEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FriendSuggestionEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static FriendSuggestionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
