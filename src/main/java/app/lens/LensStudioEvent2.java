package app.lens;

public final class LensStudioEvent2 extends GeneratedMessageLite<LensStudioEvent2, SettingsBuilder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStudioEvent2> PARSER;
    private static final LensStudioEvent2 DEFAULT_INSTANCE = new LensStudioEvent2();
    private SessionEvent lensStudioEventBase_;

    static {
        GeneratedMessageLite.registerDefaultInstance(LensStudioEvent2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{"lensStudioEventBase_"};
                return new RawMessageInfo(
                        LensStudioEvent2.DEFAULT_INSTANCE,
                        "",
                        objects
                );
            }
            case 3: {
                return new LensStudioEvent2();
            }
            case 4: {
                return new SettingsBuilder();
            }
            case 5: {
                return LensStudioEvent2.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser parser = LensStudioEvent2.PARSER;
                if (parser == null) {
                    Class lock = LensStudioEvent2.class;
                    synchronized (lock)   {
                        parser = LensStudioEvent2.PARSER;
                        if (parser == null) {
                            LensStudioEvent2.PARSER = parser = new LazyParser(LensStudioEvent2.DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LensStudioEvent2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
