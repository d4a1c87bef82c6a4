package app.lens;

public final class LensStudioEvent extends GeneratedMessageLite<LensStudioEvent, LensStudioEventBuilder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensStudioEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<LensStudioEvent> PARSER;

    // Accessed reflectively by name through the message info built in dynamicMethod.
    private SessionEvent lensStudioEventBase_;

    static {
        LensStudioEvent lensStudioEvent = new LensStudioEvent();
        DEFAULT_INSTANCE = lensStudioEvent;
        GeneratedMessageLite.registerDefaultInstance(LensStudioEvent.class, lensStudioEvent);
    }

    public static LensStudioEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.MessageMethod method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"lensStudioEventBase_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LensStudioEvent();
            case 4:
                return new LensStudioEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioEvent> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (LensStudioEvent.class) {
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
}
