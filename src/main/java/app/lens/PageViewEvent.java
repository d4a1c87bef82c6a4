package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class PageViewEvent extends LiteMessage<PageViewEvent, PageViewEventBuilder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private SessionEvent lensStudioEventBase_;
    public static final int ONBOARDING_SESSION_ID_FIELD_NUMBER = 2;
    private String onboardingSessionId_ = "";
    public static final int PAGE_NAME_FIELD_NUMBER = 3;
    private String pageName_ = "";
    public static final int ACTION_TYPE_FIELD_NUMBER = 4;
    private int actionType_;
    public static final int PAGE_VIEW_TIME_FIELD_NUMBER = 5;
    private double pageViewTime_;
    private static final PageViewEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<PageViewEvent> PARSER;

    @Override
    public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_", "onboardingSessionId_", "pageName_", "actionType_", "pageViewTime_"});
            case 3:
                return new PageViewEvent();
            case 4:
                return new PageViewEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (PageViewEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static PageViewEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        PageViewEvent it = new PageViewEvent();
        DEFAULT_INSTANCE = it;
        LiteMessage.registerDefaultInstance(PageViewEvent.class, it);
    }
}
