package app.lens;

public final class LensStudioEvent5 extends GeneratedMessageLite<LensStudioEvent5, LensCarouselItemAdapter> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensStudioEvent5 DEFAULT_INSTANCE;
    private static volatile ProtoParser<LensStudioEvent5> PARSER;
    private SessionEvent lensStudioEventBase_;

    static {
        LensStudioEvent5 lensStudioEvent5 = new LensStudioEvent5();
        DEFAULT_INSTANCE = lensStudioEvent5;
        GeneratedMessageLite.registerDefault(LensStudioEvent5.class, lensStudioEvent5);
    }

    @Override
    public final Object invokeMethod(com.belrorix.camerakit.internal.lw method, Object argument, Object extra) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_"});
            case 3:
                return new LensStudioEvent5();
            case 4:
                return new LensCarouselItemAdapter();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioEvent5> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (LensStudioEvent5.class) {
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

    public static LensStudioEvent5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
