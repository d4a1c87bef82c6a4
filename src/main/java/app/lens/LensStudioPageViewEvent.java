package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensStudioPageViewEvent extends GeneratedMessageLite<LensStudioPageViewEvent, EventBuilder3> {
    public static final int EXIT_TYPE_FIELD_NUMBER = 3;
    private static final LensStudioPageViewEvent DEFAULT_INSTANCE;
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int PAGE_VIEW_TIME_FIELD_NUMBER = 2;
    private static volatile ProtoParser<LensStudioPageViewEvent> PARSER;
    private int exitType_;
    private SessionEvent lensStudioEventBase_;
    private double pageViewTime_;

    static {
        LensStudioPageViewEvent cl = new LensStudioPageViewEvent();
        DEFAULT_INSTANCE = cl;
        GeneratedMessageLite.k(LensStudioPageViewEvent.class, cl);
    }

    @Override
    public final Object dynamicMethod(lw method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] os = { "lensStudioEventBase_", "pageViewTime_", "exitType_" };
                LensStudioPageViewEvent cl = DEFAULT_INSTANCE;
                return new RawMessageInfo(cl, "", os);
            case 3:
                return new LensStudioPageViewEvent();
            case 4:
                return new EventBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser y = PARSER;
                if (y == null) {
                    synchronized (LensStudioPageViewEvent.class) {
                        y = PARSER;
                        if (y == null) {
                            y = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = y;
                        }
                    }
                }
                return y;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LensStudioPageViewEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
