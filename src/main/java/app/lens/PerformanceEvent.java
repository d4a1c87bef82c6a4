package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class PerformanceEvent extends LiteMessage<PerformanceEvent, PerformanceEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final PerformanceEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<PerformanceEvent> PARSER = null;
    public static final int MEMORY_KB_FIELD_NUMBER = 2;
    public static final int STARTUP_TIME_MS_FIELD_NUMBER = 3;
    private ClientInfo bitmojiAppEventBase_;
    private long memoryKb_;
    private long startupTimeMs_;

    static {
        PerformanceEvent defaultInstance = new PerformanceEvent();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(PerformanceEvent.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objArray = new Object[3];
                objArray[0] = "bitmojiAppEventBase_";
                objArray[1] = "memoryKb_";
                objArray[2] = "startupTimeMs_";
                return new MessageSchemaInfo(PerformanceEvent.DEFAULT_INSTANCE, "", objArray);
            }
            case 3: {
                return new PerformanceEvent();
            }
            case 4: {
                return new PerformanceEventBuilder();
            }
            case 5: {
                return PerformanceEvent.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser parser = PerformanceEvent.PARSER;
                if (parser == null) {
                    Class<PerformanceEvent> lock = PerformanceEvent.class;
                    synchronized (lock) {
                        parser = PerformanceEvent.PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(PerformanceEvent.DEFAULT_INSTANCE);
                            PerformanceEvent.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static PerformanceEvent getDefaultInstance() {
        return PerformanceEvent.DEFAULT_INSTANCE;
    }
}
