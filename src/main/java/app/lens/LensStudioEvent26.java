package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class LensStudioEvent26 extends k93<LensStudioEvent26, ZjSubjectHolder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStudioEvent26> PARSER;
    public static final int SOURCE_FIELD_NUMBER = 2;
    private static final LensStudioEvent26 DEFAULT_INSTANCE;
    private SessionEvent lensStudioEventBase_;
    private int source_;

    public LensStudioEvent26() {
    }

    public static LensStudioEvent26 getDefaultInstance() {
        return LensStudioEvent26.DEFAULT_INSTANCE;
    }

    static {
        final LensStudioEvent26 defaultInstance = new LensStudioEvent26();
        k93.k(LensStudioEvent26.class, DEFAULT_INSTANCE = defaultInstance);
    }

    @Override
    public final Object g(final MessageMethod method, final Object o, final Object o2) {
        switch (method.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                ProtoParser<LensStudioEvent26> protoParser;
                if ((protoParser = LensStudioEvent26.PARSER) == null) {
                    synchronized (LensStudioEvent26.class) {
                        if ((protoParser = LensStudioEvent26.PARSER) == null) {
                            protoParser = new LazyParser<LensStudioEvent26>(LensStudioEvent26.DEFAULT_INSTANCE);
                            LensStudioEvent26.PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
            case 5: {
                return LensStudioEvent26.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ZjSubjectHolder();
            }
            case 3: {
                return new LensStudioEvent26();
            }
            case 2: {
                return new g90(LensStudioEvent26.DEFAULT_INSTANCE, "", new Object[] { "lensStudioEventBase_", "source_" });
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
