package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LogKitEventRequest extends GeneratedMessageLite<LogKitEventRequest, LogKitEventRequestBuilder> {
    private static final LogKitEventRequest DEFAULT_INSTANCE = new LogKitEventRequest();
    public static final int FEATURES_REQUESTED_STRING_LIST_FIELD_NUMBER = 2;
    public static final int LOG_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LogKitEventRequest> PARSER;
    private KitEventWrapper logKitEventBase_;
    private String featuresRequestedStringList_ = "";

    @Override
    public final Object dynamicMethod(lw lwVar, Object obj, Object obj2) {
        switch (lwVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"logKitEventBase_", "featuresRequestedStringList_"});
            case 3:
                return new LogKitEventRequest();
            case 4:
                return new LogKitEventRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LogKitEventRequest> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (LogKitEventRequest.class) {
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

    public static LogKitEventRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(LogKitEventRequest.class, DEFAULT_INSTANCE);
    }
}
