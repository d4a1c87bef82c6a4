package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class LensStudioBaseEvent extends k93<LensStudioBaseEvent, LensStudioBaseEventBuilder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStudioBaseEvent> PARSER;
    private static final LensStudioBaseEvent DEFAULT_INSTANCE;
    private SessionEvent lensStudioEventBase_;

    static {
        final LensStudioBaseEvent defaultInstance = new LensStudioBaseEvent();
        k93.k(LensStudioBaseEvent.class, DEFAULT_INSTANCE = defaultInstance);
    }

    public LensStudioBaseEvent() {
    }

    @Override
    public final Object g(final MessageMethod method, final Object o, final Object o2) {
        switch (method.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                ProtoParser<LensStudioBaseEvent> protoParser;
                if ((protoParser = LensStudioBaseEvent.PARSER) == null) {
                    synchronized (LensStudioBaseEvent.class) {
                        if ((protoParser = LensStudioBaseEvent.PARSER) == null) {
                            protoParser = new LazyParser<LensStudioBaseEvent>(LensStudioBaseEvent.DEFAULT_INSTANCE);
                            LensStudioBaseEvent.PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
            case 5: {
                return LensStudioBaseEvent.DEFAULT_INSTANCE;
            }
            case 4: {
                return new LensStudioBaseEventBuilder();
            }
            case 3: {
                return new LensStudioBaseEvent();
            }
            case 2: {
                return new g90(LensStudioBaseEvent.DEFAULT_INSTANCE, "", new Object[] { "lensStudioEventBase_" });
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    public static LensStudioBaseEvent getDefaultInstance() {
        return LensStudioBaseEvent.DEFAULT_INSTANCE;
    }
}
