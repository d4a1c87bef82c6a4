package app.lens;

public final class PushCampaignEvent extends k93<PushCampaignEvent, PushCampaignEventBuilder> {
    public static final int CAMPAIGN_EVENT_TYPE_FIELD_NUMBER = 1;
    public static final int CAMPAIGN_NAME_FIELD_NUMBER = 11;
    public static final int CHAT_TEAMSNAP_ID_FIELD_NUMBER = 19;
    private static final PushCampaignEvent DEFAULT_INSTANCE;
    public static final int EXPERIMENT_ID_FIELD_NUMBER = 10;
    public static final int FILTER_LENS_ID_FIELD_NUMBER = 20;
    public static final int FRIEND_GHOST_IDS_FIELD_NUMBER = 21;
    public static final int GROWTH_NOTIFICATION_CHANNEL_TYPE_FIELD_NUMBER = 22;
    public static final int LAST_APP_OPEN_TS_FIELD_NUMBER = 12;
    public static final int LAST_KNOWN_COUNTRY_FIELD_NUMBER = 16;
    public static final int LAST_STORY_VIEW_TS_FIELD_NUMBER = 13;
    public static final int NOTIFICATION_ID_FIELD_NUMBER = 3;
    public static final int NOTIFICATION_METADATA_FIELD_NUMBER = 14;
    public static final int NOTIFICATION_RESULT_FIELD_NUMBER = 4;
    private static volatile ProtoParser<PushCampaignEvent> PARSER = null;
    public static final int PUSH_TYPE_FIELD_NUMBER = 5;
    public static final int RANKING_MODE_FIELD_NUMBER = 8;
    public static final int SAMPLING_TAG_FIELD_NUMBER = 6;
    public static final int SNAP_TEAMSNAP_ID_FIELD_NUMBER = 18;
    public static final int STORY_PUSH_TYPE_FIELD_NUMBER = 17;
    public static final int STUDY_NAME_FIELD_NUMBER = 9;
    public static final int TARGET_STATUS_FIELD_NUMBER = 2;
    public static final int UNINSTALLED_APP_PLATFORM_FIELD_NUMBER = 15;
    public static final int WITH_UNIVERSAL_HOLDOUT_FIELD_NUMBER = 7;
    private double lastAppOpenTs_;
    private double lastStoryViewTs_;
    private int notificationResult_;
    private int rankingMode_;
    private int storyPushType_;
    private boolean withUniversalHoldout_;
    private String campaignEventType_ = "";
    private String targetStatus_ = "";
    private String notificationId_ = "";
    private String pushType_ = "";
    private String samplingTag_ = "";
    private String studyName_ = "";
    private String experimentId_ = "";
    private String campaignName_ = "";
    private String notificationMetadata_ = "";
    private String uninstalledAppPlatform_ = "";
    private String lastKnownCountry_ = "";
    private String snapTeamsnapId_ = "";
    private String chatTeamsnapId_ = "";
    private String filterLensId_ = "";
    private String friendGhostIds_ = "";
    private int growthNotificationChannelType_;

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new g90(DEFAULT_INSTANCE, "", new Object[]{"campaignEventType_", "targetStatus_", "notificationId_", "notificationResult_", "pushType_", "samplingTag_", "withUniversalHoldout_", "rankingMode_", "studyName_", "experimentId_", "campaignName_", "lastAppOpenTs_", "lastStoryViewTs_", "notificationMetadata_", "uninstalledAppPlatform_", "lastKnownCountry_", "storyPushType_", "snapTeamsnapId_", "chatTeamsnapId_", "filterLensId_", "friendGhostIds_", "growthNotificationChannelType_"});
            case 3:
                return new PushCampaignEvent();
            case 4:
                return new PushCampaignEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (PushCampaignEvent.class) {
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
        DEFAULT_INSTANCE = new PushCampaignEvent();
        k93.k(PushCampaignEvent.class, DEFAULT_INSTANCE);
    }

    public static PushCampaignEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
