package app.lens;

public final class LensStudioEventWrapper extends GeneratedMessageLite<LensStudioEventWrapper, LensStudioEventWrapperBuilder> {
    private static final LensStudioEventWrapper DEFAULT_INSTANCE;
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStudioEventWrapper> PARSER;
    private SessionEvent lensStudioEventBase_;

    @Override // app.lens.GeneratedMessageLite
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        Object[] objArr;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                objArr = new Object[]{"lensStudioEventBase_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LensStudioEventWrapper();
            case 4:
                return new LensStudioEventWrapperBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<LensStudioEventWrapper> parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEventWrapper.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LensStudioEventWrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        LensStudioEventWrapper lensStudioEventWrapper = new LensStudioEventWrapper();
        DEFAULT_INSTANCE = lensStudioEventWrapper;
        GeneratedMessageLite.registerDefaultInstance(LensStudioEventWrapper.class, lensStudioEventWrapper);
    }
}
