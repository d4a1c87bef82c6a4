package app.lens;

public final class LensStudioEventMessage2 extends GeneratedMessageLite<
        LensStudioEventMessage2, LensStudioEventBuilder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private SessionEvent lensStudioEventBase_;

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.ProtoMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "lensStudioEventBase_"
                };
                String info =
                        "";
                return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new LensStudioEventMessage2();
            case 4:
                return new LensStudioEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<LensStudioEventMessage2> parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEventMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new LazyParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final LensStudioEventMessage2 DEFAULT_INSTANCE;

    static {
        LensStudioEventMessage2 defaultInstance = new LensStudioEventMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite
                .registerDefaultInstance(
                        LensStudioEventMessage2.class, defaultInstance);
    }

    public static LensStudioEventMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile ProtoParser<LensStudioEventMessage2> PARSER;
}
