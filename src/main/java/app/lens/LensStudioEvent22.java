package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class LensStudioEvent22 extends GeneratedMessageLite<LensStudioEvent22, LensStudioEventBuilder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensStudioEvent22 DEFAULT_INSTANCE;
    private static volatile ProtoParser<LensStudioEvent22> PARSER;

    static {
        DEFAULT_INSTANCE = new LensStudioEvent22();
        GeneratedMessageLite.k(LensStudioEvent22.class, DEFAULT_INSTANCE);
    }

    // Accessed reflectively by its name.
    private LensStudioEventBase lensStudioEventBase_;

    public static LensStudioEvent22 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(MessageOperation method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    Object[] fields = {"lensStudioEventBase_"};
                    LensStudioEvent22 instance = DEFAULT_INSTANCE;
                    return new LazyParser(instance, "", fields);
                }
            case 3:
                return new LensStudioEvent22();
            case 4:
                return new LensStudioEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    ProtoParser parser = PARSER;
                    if (parser == null) {
                        synchronized (LensStudioEvent22.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new RawMessageInfo2<>(DEFAULT_INSTANCE);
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
}
