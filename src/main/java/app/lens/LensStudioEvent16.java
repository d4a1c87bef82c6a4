package app.lens;

public final class LensStudioEvent16 extends GeneratedMessageLite<LensStudioEvent16, LensStudioEventBuilder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensStudioEvent16 DEFAULT_INSTANCE;
    private static volatile ProtoParser<LensStudioEvent16> PARSER;
    private SessionEvent lensStudioEventBase_;

    static {
        LensStudioEvent16 lensStudioEvent16 = new LensStudioEvent16();
        DEFAULT_INSTANCE = lensStudioEvent16;
        GeneratedMessageLite.registerDefaultInstance(LensStudioEvent16.class, lensStudioEvent16);
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"lensStudioEventBase_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LensStudioEvent16();
            case 4:
                return new LensStudioEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioEvent16> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (LensStudioEvent16.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LensStudioEvent16 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
