package app.lens;

public final class LensStudioEvent19 extends LiteMessageBase<LensStudioEvent19, MetricBuilder> {

    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensStudioEvent19 DEFAULT_INSTANCE = new LensStudioEvent19();
    private static volatile ProtoParser<LensStudioEvent19> PARSER;
    private SessionEvent lensStudioEventBase_;

    static {
        LiteMessageBase.registerDefaultInstance(LensStudioEvent19.class, DEFAULT_INSTANCE);
    }

    public static LensStudioEvent19 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw w, Object obj, Object obj2) {
        switch (w.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"lensStudioEventBase_"};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LensStudioEvent19();
            case 4:
                return new MetricBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioEvent19> parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEvent19.class) {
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
}
