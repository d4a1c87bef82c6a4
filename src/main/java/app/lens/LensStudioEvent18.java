package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensStudioEvent18 extends GeneratedMessageLite<LensStudioEvent18, LensBuilder2> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensStudioEvent18 DEFAULT_INSTANCE;
    private static volatile ProtoParser<LensStudioEvent18> PARSER;
    private SessionEvent lensStudioEventBase_;

    @Override
    public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_"});
            case 3:
                return new LensStudioEvent18();
            case 4:
                return new LensBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioEvent18> parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEvent18.class) {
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

    public static LensStudioEvent18 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        LensStudioEvent18 instance = new LensStudioEvent18();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LensStudioEvent18.class, instance);
    }
}
