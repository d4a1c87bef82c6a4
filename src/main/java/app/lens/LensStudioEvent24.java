package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensStudioEvent24 extends GeneratedMessageLite<LensStudioEvent24, LensStudioEvent24Builder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensStudioEvent24 DEFAULT_INSTANCE;
    private static volatile ProtoParser<LensStudioEvent24> PARSER;
    private SessionEvent lensStudioEventBase_;

    static {
        LensStudioEvent24 lensStudioEvent24 = new LensStudioEvent24();
        DEFAULT_INSTANCE = lensStudioEvent24;
        GeneratedMessageLite.registerDefaultInstance(LensStudioEvent24.class, lensStudioEvent24);
    }

    @Override
    public final Object dynamicMethod(lw lwVar, Object obj, Object obj2) {
        switch (lwVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_"});
            case 3:
                return new LensStudioEvent24();
            case 4:
                return new LensStudioEvent24Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioEvent24> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (LensStudioEvent24.class) {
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

    public static LensStudioEvent24 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
