package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensStudioEvent20 extends k93<LensStudioEvent20, LensStudioEvent20Builder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensStudioEvent20 DEFAULT_INSTANCE = new LensStudioEvent20();
    private static volatile ProtoParser<LensStudioEvent20> PARSER;

    static {
        LensStudioEvent20 lensStudioEvent20 = DEFAULT_INSTANCE;
        k93.k(LensStudioEvent20.class, lensStudioEvent20);
    }

    private SessionEvent lensStudioEventBase_;

    @Override
    public final Object g(lw methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"lensStudioEventBase_"};
                return new g90(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LensStudioEvent20();
            case 4:
                return new LensStudioEvent20Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioEvent20> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (LensStudioEvent20.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new g92<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LensStudioEvent20 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
