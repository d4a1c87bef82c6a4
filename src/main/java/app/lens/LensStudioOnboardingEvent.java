package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class LensStudioOnboardingEvent extends GeneratedMessageLite<LensStudioOnboardingEvent, ProfileAdapter> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int ONBOARDING_SESSION_ID_FIELD_NUMBER = 2;
    private static final LensStudioOnboardingEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<LensStudioOnboardingEvent> PARSER;
    private SessionEvent lensStudioEventBase_;
    private String onboardingSessionId_ = "";

    static {
        LensStudioOnboardingEvent lensStudioOnboardingEvent = new LensStudioOnboardingEvent();
        DEFAULT_INSTANCE = lensStudioOnboardingEvent;
        GeneratedMessageLite.registerDefaultInstance(LensStudioOnboardingEvent.class, lensStudioOnboardingEvent);
    }

    public static LensStudioOnboardingEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_", "onboardingSessionId_"});
            case 3:
                return new LensStudioOnboardingEvent();
            case 4:
                return new ProfileAdapter();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioOnboardingEvent> protoParserCreateBuilder = PARSER;
                if (protoParserCreateBuilder == null) {
                    synchronized (LensStudioOnboardingEvent.class) {
                        protoParserCreateBuilder = PARSER;
                        if (protoParserCreateBuilder == null) {
                            protoParserCreateBuilder = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParserCreateBuilder;
                        }
                    }
                }
                return protoParserCreateBuilder;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
