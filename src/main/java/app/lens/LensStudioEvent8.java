package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class LensStudioEvent8 extends GeneratedMessageLite<LensStudioEvent8, LensStudioEventBuilder> {
    private static final LensStudioEvent8 DEFAULT_INSTANCE;
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStudioEvent8> PARSER;
    private SessionEvent lensStudioEventBase_;

    static {
        LensStudioEvent8 lensStudioEvent8 = new LensStudioEvent8();
        DEFAULT_INSTANCE = lensStudioEvent8;
        GeneratedMessageLite.registerDefaultInstance(LensStudioEvent8.class, lensStudioEvent8);
    }

    @Override
    public final Object dispatch(MessageOperation lwVar, Object obj, Object obj2) {
        switch (lwVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_"});
            case 3:
                return new LensStudioEvent8();
            case 4:
                return new LensStudioEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioEvent8> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (LensStudioEvent8.class) {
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

    public static LensStudioEvent8 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
