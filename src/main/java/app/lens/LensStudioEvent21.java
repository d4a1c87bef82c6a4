package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class LensStudioEvent21 extends GeneratedMessageLite<LensStudioEvent21, LensStudioEvent21Builder> {
    private static final LensStudioEvent21 DEFAULT_INSTANCE;
    private static volatile Parser<LensStudioEvent21> PARSER;
    private SessionEvent lensStudioEventBase_;

    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;

    static {
        LensStudioEvent21 instance = new LensStudioEvent21();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.k(LensStudioEvent21.class, instance);
    }

    public static LensStudioEvent21 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(MethodToInvoke method, Object first, Object second) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] rawInfo = new Object[] {"lensStudioEventBase_"};
                String info = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, rawInfo);
            }
            case 3:
                return new LensStudioEvent21();
            case 4:
                return new LensStudioEvent21Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<LensStudioEvent21> parser = PARSER;
                if (parser == null) {
                    synchronized (LensStudioEvent21.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                break;
        }
        throw new UnsupportedOperationException();
    }
}
