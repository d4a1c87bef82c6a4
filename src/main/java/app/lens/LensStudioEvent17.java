package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class LensStudioEvent17 extends GeneratedMessageLite<LensStudioEvent17, ViewStateHolder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile MessageParser<LensStudioEvent17> PARSER;
    private static final LensStudioEvent17 DEFAULT_INSTANCE = new LensStudioEvent17();
    private SessionEvent lensStudioEventBase_;

    static {
        GeneratedMessageLite.registerDefaultInstance(LensStudioEvent17.class, DEFAULT_INSTANCE);
    }

    public static LensStudioEvent17 getDefaultInstance() {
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
                return new LensStudioEvent17();
            case 4:
                return new ViewStateHolder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser<LensStudioEvent17> parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEvent17.class) {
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
