package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class ActionTimingResponse extends GeneratedMessageLite<ActionTimingResponse, DefaultMutableState> {
    public static final int ACTION_FIELD_NUMBER = 4;
    public static final int ELAPSED_ACTION_TIME_MS_FIELD_NUMBER = 1;
    public static final int EXPERIMENT_IDS_FIELD_NUMBER = 7;
    private static final ActionTimingResponse DEFAULT_INSTANCE;
    private static volatile ProtoParser<ActionTimingResponse> PARSER = null;
    public static final int RESPONSE_FIELD_NUMBER = 5;
    public static final int STATUS_CODE_FIELD_NUMBER = 6;
    public static final int WEB_CLIENT_ID_FIELD_NUMBER = 3;
    private int action_;
    private long elapsedActionTimeMs_;
    private String experimentIds_ = "";
    private int response_;
    private long statusCode_;
    private String webClientId_ = "";

    public static ActionTimingResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the ordinal of the requested method
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new ActionTimingResponse();
            case 4:
                return new DefaultMutableState();
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"elapsedActionTimeMs_", "webClientId_", "action_", "response_", "statusCode_", "experimentIds_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ActionTimingResponse.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            case 0:
                return (byte) 1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ActionTimingResponse actionTimingResponse = new ActionTimingResponse();
        DEFAULT_INSTANCE = actionTimingResponse;
        GeneratedMessageLite.registerDefaultInstance(ActionTimingResponse.class, actionTimingResponse);
    }
}
