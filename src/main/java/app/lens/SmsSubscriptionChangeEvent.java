package app.lens;

public final class SmsSubscriptionChangeEvent extends GeneratedMessageLite<SmsSubscriptionChangeEvent, LensMessageBuilder2> {
    private static final SmsSubscriptionChangeEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<SmsSubscriptionChangeEvent> PARSER;
    public static final int SMS_SUBSCRIPTION_CHANGE_CAMPAIGN_NAME_FIELD_NUMBER = 2;
    public static final int SMS_SUBSCRIPTION_CHANGE_EVENT_ID_FIELD_NUMBER = 1;
    public static final int SMS_SUBSCRIPTION_CHANGE_EVENT_TS_FIELD_NUMBER = 3;
    public static final int SMS_SUBSCRIPTION_CHANGE_EVENT_TYPE_FIELD_NUMBER = 4;
    private String smsSubscriptionChangeCampaignName_;
    private String smsSubscriptionChangeEventId_;
    private double smsSubscriptionChangeEventTs_;
    private int smsSubscriptionChangeEventType_;

    static {
        SmsSubscriptionChangeEvent smsSubscriptionChangeEvent = new SmsSubscriptionChangeEvent();
        DEFAULT_INSTANCE = smsSubscriptionChangeEvent;
        GeneratedMessageLite.k(SmsSubscriptionChangeEvent.class, smsSubscriptionChangeEvent);
    }

    public SmsSubscriptionChangeEvent() {
        this.smsSubscriptionChangeEventId_ = "";
        this.smsSubscriptionChangeCampaignName_ = "";
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw lw, Object arg1, Object arg2) {
        ProtoParser lazyParser;
        switch (lw.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"smsSubscriptionChangeEventId_", "smsSubscriptionChangeCampaignName_", "smsSubscriptionChangeEventTs_", "smsSubscriptionChangeEventType_"});
            case 3:
                return new SmsSubscriptionChangeEvent();
            case 4:
                return new LensMessageBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lazyParser = PARSER;
                if (lazyParser == null) {
                    synchronized (SmsSubscriptionChangeEvent.class) {
                        lazyParser = PARSER;
                        if (lazyParser == null) {
                            lazyParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = lazyParser;
                        }
                    }
                }
                return lazyParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SmsSubscriptionChangeEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
