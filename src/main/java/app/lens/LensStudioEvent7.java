package app.lens;

import app.lens.g90;
import app.lens.k93;

public final class LensStudioEvent7 extends k93<LensStudioEvent7, ViewStateBuilder2> {
    private static final LensStudioEvent7 DEFAULT_INSTANCE = new LensStudioEvent7();
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStudioEvent7> PARSER;
    private SessionEvent lensStudioEventBase_;

    static {
        k93.k(LensStudioEvent7.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"lensStudioEventBase_"};
                return new g90(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LensStudioEvent7();
            case 4:
                return new ViewStateBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioEvent7> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (LensStudioEvent7.class) {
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

    public static LensStudioEvent7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
