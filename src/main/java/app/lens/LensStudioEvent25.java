package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensStudioEvent25 extends k93<LensStudioEvent25, LensRequestBuilder> {
    private static final LensStudioEvent25 DEFAULT_INSTANCE;
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStudioEvent25> PARSER;
    private SessionEvent lensStudioEventBase_;

    static {
        LensStudioEvent25 lensStudioEvent25 = new LensStudioEvent25();
        DEFAULT_INSTANCE = lensStudioEvent25;
        k93.k(LensStudioEvent25.class, lensStudioEvent25);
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
                return new LensStudioEvent25();
            case 4:
                return new LensRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEvent25.class) {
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

    public static LensStudioEvent25 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
