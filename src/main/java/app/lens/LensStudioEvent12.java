package app.lens;

public final class LensStudioEvent12 extends GeneratedMessageLite<LensStudioEvent12, EventBaseBuilder2> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensStudioEvent12 DEFAULT_INSTANCE = new LensStudioEvent12();
    private static volatile ProtoParser<LensStudioEvent12> PARSER;
    private SessionEvent lensStudioEventBase_;

    public static LensStudioEvent12 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(LensStudioEvent12.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        ProtoParser protoParser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_"});
            case 3:
                return new LensStudioEvent12();
            case 4:
                return new EventBaseBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser existing = PARSER;
                if (existing != null) {
                    return existing;
                }
                synchronized (LensStudioEvent12.class) {
                    protoParser = PARSER;
                    if (protoParser == null) {
                        protoParser = new LazyParser(DEFAULT_INSTANCE);
                        PARSER = protoParser;
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
