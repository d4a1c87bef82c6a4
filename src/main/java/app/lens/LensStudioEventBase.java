package app.lens;

public final class LensStudioEventBase extends k93<LensStudioEventBase, LensStudioEventBaseBuilder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensStudioEventBase DEFAULT_INSTANCE;
    private static volatile ProtoParser<LensStudioEventBase> PARSER;
    private SessionEvent lensStudioEventBase_;

    static {
        LensStudioEventBase protoType = new LensStudioEventBase();
        DEFAULT_INSTANCE = protoType;
        k93.k(LensStudioEventBase.class, protoType);
    }

    public static LensStudioEventBase getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new g90(DEFAULT_INSTANCE, "" +
                        "", new Object[]{"lensStudioEventBase_"});
            case 3:
                return new LensStudioEventBase();
            case 4:
                return new LensStudioEventBaseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEventBase.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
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
