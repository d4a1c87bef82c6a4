package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensStudioEvent15 extends GeneratedMessageLite<LensStudioEvent15, SimpleMessageBuilder> {

    private static final LensStudioEvent15 DEFAULT_INSTANCE;
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStudioEvent15> PARSER;
    private SessionEvent lensStudioEventBase_;


    public static LensStudioEvent15 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        LensStudioEvent15 lensStudioEvent15 = new LensStudioEvent15();
        DEFAULT_INSTANCE = lensStudioEvent15;
        GeneratedMessageLite.registerDefaultInstance(LensStudioEvent15.class, lensStudioEvent15);
    }

    // Operations are selected by the ordinal of the method enum.
    @Override
    public final Object dispatch(lw method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_"});
            case 3:
                return new LensStudioEvent15();
            case 4:
                return new SimpleMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioEvent15> parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEvent15.class) {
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
