package app.lens;

public final class BannerActionEvent extends GeneratedMessageLite<BannerActionEvent, BannerActionEventBuilder> {
    public static final int ACTION_FIELD_NUMBER = 3;
    public static final int BANNER_ID_FIELD_NUMBER = 2;
    private static final BannerActionEvent DEFAULT_INSTANCE;
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<BannerActionEvent> PARSER;
    private String bannerId_ = "";
    private String action_ = "";
    private SessionEvent lensStudioEventBase_;

    @Override // app.lens.GeneratedMessageLite
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        Object[] objArr;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                objArr = new Object[]{"lensStudioEventBase_", "bannerId_", "action_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new BannerActionEvent();
            case 4:
                return new BannerActionEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<BannerActionEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (BannerActionEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static BannerActionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BannerActionEvent bannerActionEvent = new BannerActionEvent();
        DEFAULT_INSTANCE = bannerActionEvent;
        GeneratedMessageLite.registerDefaultInstance(BannerActionEvent.class, bannerActionEvent);
    }
}
