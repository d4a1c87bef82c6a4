package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class SourceLogMessage extends GeneratedMessageLite<SourceLogMessage, SourceLogMessageBuilder> {
    private static final SourceLogMessage DEFAULT_INSTANCE;
    public static final int EXTRA_HISTORY_FIELD_NUMBER = 3;
    public static final int EXTRA_LOGS_FIELD_NUMBER = 2;
    private static volatile ProtoParser<SourceLogMessage> PARSER;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private String source_ = "";
    private String extraLogs_ = "";
    private String extraHistory_ = "";

    public static SourceLogMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SourceLogMessage sourceLogMessage = new SourceLogMessage();
        DEFAULT_INSTANCE = sourceLogMessage;
        GeneratedMessageLite.registerDefaultInstance(SourceLogMessage.class, sourceLogMessage);
    }

    @Override
    public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"source_", "extraLogs_", "extraHistory_"});
            case 3:
                return new SourceLogMessage();
            case 4:
                return new SourceLogMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<SourceLogMessage> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (SourceLogMessage.class) {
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
