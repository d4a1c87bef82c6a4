package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensStudioEventEnvelope2 extends k93<LensStudioEventEnvelope2, EnvelopeBuilder> {
    private static final LensStudioEventEnvelope2 DEFAULT_INSTANCE;
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStudioEventEnvelope2> PARSER;
    private SessionEvent lensStudioEventBase_;

    static {
        LensStudioEventEnvelope2 lensStudioEventEnvelope2 = new LensStudioEventEnvelope2();
        DEFAULT_INSTANCE = lensStudioEventEnvelope2;
        k93.k(LensStudioEventEnvelope2.class, lensStudioEventEnvelope2);
    }

    @Override
    public final Object g(lw method, Object object, Object object2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"lensStudioEventBase_"};
                return new g90(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LensStudioEventEnvelope2();
            case 4:
                return new EnvelopeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEventEnvelope2.class) {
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

    public static LensStudioEventEnvelope2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
