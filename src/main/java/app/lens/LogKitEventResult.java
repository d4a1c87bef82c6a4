package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LogKitEventResult extends
        GeneratedMessageLite<LogKitEventResult, SessionBuilder> {

    public static final int LOG_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private KitEventWrapper logKitEventBase_;

    public static final int IS_SUCCESS_FIELD_NUMBER = 2;
    private boolean isSuccess_;

    public static LogKitEventResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            lw method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "logKitEventBase_",
                        "isSuccess_",
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new LogKitEventResult();
            }
            case 4: {
                return new SessionBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<LogKitEventResult> parser = PARSER;
                if (parser == null) {
                    synchronized (LogKitEventResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new LazyParser<LogKitEventResult>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final LogKitEventResult DEFAULT_INSTANCE;

    static {
        LogKitEventResult defaultInstance = new LogKitEventResult();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LogKitEventResult.class, defaultInstance);
    }
    private static volatile ProtoParser<LogKitEventResult> PARSER;
}
