package app.lens;

public final class LensStudioEventResult extends GeneratedMessageLite<LensStudioEventResult, DefaultRequestSource> {
    private static final LensStudioEventResult DEFAULT_INSTANCE;
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStudioEventResult> PARSER;
    private SessionEvent lensStudioEventBase_;

    static {
        LensStudioEventResult lensStudioEventResult = new LensStudioEventResult();
        DEFAULT_INSTANCE = lensStudioEventResult;
        GeneratedMessageLite.registerDefaultInstance(LensStudioEventResult.class, lensStudioEventResult);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke methodToInvoke,
            Object obj,
            Object obj2
    ) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] info =
                        {"lensStudioEventBase_"};
                LensStudioEventResult defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", info);
            case 3:
                return new LensStudioEventResult();
            case 4:
                return new DefaultRequestSource();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEventResult.class) {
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

    public static LensStudioEventResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
