package app.lens;

public final class LensStudioEventEnvelope extends GeneratedMessageLite<LensStudioEventEnvelope, ContactRequestBuilder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensStudioEventEnvelope DEFAULT_INSTANCE = new LensStudioEventEnvelope();
    private static volatile ProtoParser<LensStudioEventEnvelope> PARSER;
    private SessionEvent lensStudioEventBase_;

    static {
        GeneratedMessageLite.registerDefaultInstance(LensStudioEventEnvelope.class, DEFAULT_INSTANCE);
    }

    @Override // app.lens.GeneratedMessageLite
    public final Object dynamicMethod(com.belrorix.camerakit.internal.MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return null;
            }
            if (ordinal == 2) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_"});
            }
            if (ordinal == 3) {
                return new LensStudioEventEnvelope();
            }
            if (ordinal == 4) {
                return new ContactRequestBuilder();
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw new UnsupportedOperationException();
            }
            ProtoParser<LensStudioEventEnvelope> protoParser = PARSER;
            if (protoParser == null) {
                synchronized (LensStudioEventEnvelope.class) {
                    protoParser = PARSER;
                    if (protoParser == null) {
                        protoParser = new LazyParser<>(DEFAULT_INSTANCE);
                        PARSER = protoParser;
                    }
                }
            }
            return protoParser;
        }
        return (byte) 1;
    }

    public static LensStudioEventEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
