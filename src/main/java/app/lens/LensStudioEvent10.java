package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class LensStudioEvent10 extends GeneratedMessageLite<LensStudioEvent10, LensStudioEvent10Builder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensStudioEvent10 DEFAULT_INSTANCE;
    private static volatile ProtoParser<LensStudioEvent10> PARSER;
    private SessionEvent lensStudioEventBase_;

    static {
        LensStudioEvent10 lensStudioEvent10 = new LensStudioEvent10();
        DEFAULT_INSTANCE = lensStudioEvent10;
        GeneratedMessageLite.k(LensStudioEvent10.class, lensStudioEvent10);
    }

    @Override
    public final Object dynamicMethod(MessageOperation pickTop, Object obj, Object obj2) {
        int ordinal = pickTop.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return null;
            }
            if (ordinal == 2) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_"});
            }
            if (ordinal == 3) {
                return new LensStudioEvent10();
            }
            if (ordinal == 4) {
                return new LensStudioEvent10Builder();
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal == 6) {
                ProtoParser<LensStudioEvent10> parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEvent10.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            throw new UnsupportedOperationException();
        }
        return (byte) 1;
    }

    public static LensStudioEvent10 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
