package app.lens;

public final class HoldoutEventMessage extends GeneratedMessageLite<HoldoutEventMessage, LensInfoHolder> {
    public static final int CAMPAIGN_ID_FIELD_NUMBER = 5;
    public static final int CAMPAIGN_NAME_FIELD_NUMBER = 6;
    public static final int CATEGORIES_FIELD_NUMBER = 7;
    public static final int CONFIRMATION_STATUS_FIELD_NUMBER = 17;
    public static final int CONTEXT_ID_FIELD_NUMBER = 11;
    private static final HoldoutEventMessage DEFAULT_INSTANCE = new HoldoutEventMessage();
    public static final int EMAIL_DOMAIN_FIELD_NUMBER = 3;
    public static final int EVENT_ID_FIELD_NUMBER = 1;
    public static final int EVENT_TIMESTAMP_FIELD_NUMBER = 10;
    public static final int EXPERIMENT_ID_FIELD_NUMBER = 13;
    public static final int LAST_KNOWN_COUNTRY_FIELD_NUMBER = 14;
    private static volatile ProtoParser<HoldoutEventMessage> PARSER;
    public static final int REASON_FIELD_NUMBER = 8;
    public static final int STUDY_NAME_FIELD_NUMBER = 12;
    public static final int TARGET_STATUS_FIELD_NUMBER = 16;
    public static final int TYPE_FIELD_NUMBER = 4;
    public static final int URL_FIELD_NUMBER = 9;
    public static final int WITH_UNIVERSAL_HOLDOUT_FIELD_NUMBER = 15;
    private int confirmationStatus_;
    private double eventTimestamp_;
    private int type_;
    private boolean withUniversalHoldout_;
    private String eventId_ = "";
    private String emailDomain_ = "";
    private String campaignId_ = "";
    private String campaignName_ = "";
    private String categories_ = "";
    private String reason_ = "";
    private String url_ = "";
    private String contextId_ = "";
    private String studyName_ = "";
    private String experimentId_ = "";
    private String lastKnownCountry_ = "";
    private String targetStatus_ = "";

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"eventId_", "emailDomain_", "type_", "campaignId_", "campaignName_", "categories_", "reason_", "url_", "eventTimestamp_", "contextId_", "studyName_", "experimentId_", "lastKnownCountry_", "withUniversalHoldout_", "targetStatus_", "confirmationStatus_"});
            case 3:
                return new HoldoutEventMessage();
            case 4:
                return new LensInfoHolder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<HoldoutEventMessage> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (HoldoutEventMessage.class) {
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
        GeneratedMessageLite.registerDefaultInstance(HoldoutEventMessage.class, DEFAULT_INSTANCE);
    }

    public static HoldoutEventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
