package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class ExperimentTriggerMessage extends GeneratedMessageLite<ExperimentTriggerMessage, ExperimentTriggerBuilder> {
    public static final int EXPERIMENT_ID_FIELD_NUMBER = 2;
    private static final ExperimentTriggerMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser<ExperimentTriggerMessage> PARSER;
    public static final int STUDY_NAME_FIELD_NUMBER = 1;
    public static final int TRIGGER_TYPE_FIELD_NUMBER = 3;
    private String studyName_ = "";
    private String experimentId_ = "";
    private int triggerType_;

    static {
        ExperimentTriggerMessage experimentTriggerMessage = new ExperimentTriggerMessage();
        DEFAULT_INSTANCE = experimentTriggerMessage;
        GeneratedMessageLite.registerDefaultInstance(ExperimentTriggerMessage.class, experimentTriggerMessage);
    }

    public static ExperimentTriggerMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation, Object arg2, Object arg3) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = { "studyName_", "experimentId_", "triggerType_" };
                ExperimentTriggerMessage experimentTriggerMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(experimentTriggerMessage, "", objArr);
            case 3:
                return new ExperimentTriggerMessage();
            case 4:
                return new ExperimentTriggerBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ExperimentTriggerMessage.class) {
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
