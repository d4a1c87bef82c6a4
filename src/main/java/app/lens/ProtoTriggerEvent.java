package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class ProtoTriggerEvent extends GeneratedMessageLite<ProtoTriggerEvent, TrackBuilder> {
    public static final int APP_STATE_FIELD_NUMBER = 1;
    private static final ProtoTriggerEvent DEFAULT_INSTANCE;
    public static final int INSTRUMENTATION_FIELD_NUMBER = 3;
    private static volatile ProtoParser<ProtoTriggerEvent> PARSER = null;
    public static final int TRIGGER_EVENT_TYPE_FIELD_NUMBER = 2;
    private int appState_ = 0;
    private int instrumentation_ = 0;
    private int triggerEventType_ = 0;

    static {
        ProtoTriggerEvent protoTriggerEvent = new ProtoTriggerEvent();
        DEFAULT_INSTANCE = protoTriggerEvent;
        GeneratedMessageLite.registerDefaultInstance(ProtoTriggerEvent.class, protoTriggerEvent);
    }

    public static ProtoTriggerEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(MessageMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"appState_", "triggerEventType_", "instrumentation_"});
            case 3:
                return new ProtoTriggerEvent();
            case 4:
                return new TrackBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<ProtoTriggerEvent> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ProtoTriggerEvent.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
