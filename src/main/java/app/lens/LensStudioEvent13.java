package app.lens;

public final class LensStudioEvent13 extends GeneratedMessageLite<LensStudioEvent13, LensStudioEvent13Builder> {
    private static final LensStudioEvent13 DEFAULT_INSTANCE;
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStudioEvent13> PARSER;
    private SessionEvent lensStudioEventBase_;

    static {
        LensStudioEvent13 lensStudioEvent13 = new LensStudioEvent13();
        DEFAULT_INSTANCE = lensStudioEvent13;
        GeneratedMessageLite.registerDefaultInstance(LensStudioEvent13.class, lensStudioEvent13);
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
                LensStudioEvent13 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", info);
            case 3:
                return new LensStudioEvent13();
            case 4:
                return new LensStudioEvent13Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEvent13.class) {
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

    public static LensStudioEvent13 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
