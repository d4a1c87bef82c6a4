package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class LensStudioUsageEvent extends GeneratedMessageLite<LensStudioUsageEvent, LensStudioUsageEventBuilder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile MessageParser<LensStudioUsageEvent> PARSER;
    private static final LensStudioUsageEvent DEFAULT_INSTANCE = new LensStudioUsageEvent();
    private SessionEvent lensStudioEventBase_;

    static {
        GeneratedMessageLite.registerDefaultInstance(LensStudioUsageEvent.class, DEFAULT_INSTANCE);
    }

    public static LensStudioUsageEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_"});
            case 3:
                return new LensStudioUsageEvent();
            case 4:
                return new LensStudioUsageEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser<LensStudioUsageEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioUsageEvent.class) {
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
}
