package app.lens;

public final class LensStudioEvent4 extends ProtoMessage<LensStudioEvent4, LensStudioEventBuilder> {
    private SessionEvent lensStudioEventBase_;
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStudioEvent4> PARSER;
    private static final LensStudioEvent4 DEFAULT_INSTANCE = new LensStudioEvent4();

    static {
        ProtoMessage.registerDefaultInstance(LensStudioEvent4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_"});
            case 3:
                return new LensStudioEvent4();
            case 4:
                return new LensStudioEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioEvent4> parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEvent4.class) {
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

    public static LensStudioEvent4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
