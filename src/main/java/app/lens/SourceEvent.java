package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class SourceEvent extends LiteMessage<SourceEvent, CameraEventBuilder> {
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private SessionEvent lensStudioEventBase_;
    public static final int SOURCE_FIELD_NUMBER = 2;
    private int source_;
    private static final SourceEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<SourceEvent> PARSER;

    @Override
    public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_", "source_"});
            case 3:
                return new SourceEvent();
            case 4:
                return new CameraEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (SourceEvent.class) {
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

    public static SourceEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SourceEvent it = new SourceEvent();
        DEFAULT_INSTANCE = it;
        LiteMessage.registerDefaultInstance(SourceEvent.class, it);
    }
}
