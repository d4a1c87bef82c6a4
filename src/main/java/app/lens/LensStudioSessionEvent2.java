package app.lens;

public final class LensStudioSessionEvent2 extends GeneratedMessageLite<LensStudioSessionEvent2, MediaRequestFactory> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensStudioSessionEvent2 DEFAULT_INSTANCE;
    private static volatile ProtoParser<LensStudioSessionEvent2> PARSER;
    private SessionEvent lensStudioEventBase_;

    static {
        LensStudioSessionEvent2 lensStudioSessionEvent2 = new LensStudioSessionEvent2();
        DEFAULT_INSTANCE = lensStudioSessionEvent2;
        GeneratedMessageLite.registerDefaultInstance(LensStudioSessionEvent2.class, lensStudioSessionEvent2);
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
                return new LensStudioSessionEvent2();
            case 4:
                return new MediaRequestFactory();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioSessionEvent2> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (LensStudioSessionEvent2.class) {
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

    public static LensStudioSessionEvent2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
