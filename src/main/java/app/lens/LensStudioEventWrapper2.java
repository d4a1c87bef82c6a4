package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class LensStudioEventWrapper2 extends LiteMessage<LensStudioEventWrapper2, LensStudioEventWrapper2Builder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStudioEventWrapper2> PARSER;
    private static final LensStudioEventWrapper2 DEFAULT_INSTANCE = new LensStudioEventWrapper2();
    private SessionEvent lensStudioEventBase_;

    public static LensStudioEventWrapper2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        LiteMessage.registerDefaultInstance(LensStudioEventWrapper2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawSchema(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_"});
            case 3:
                return new LensStudioEventWrapper2();
            case 4:
                return new LensStudioEventWrapper2Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioEventWrapper2> parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEventWrapper2.class) {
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
