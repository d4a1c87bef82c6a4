package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class ExceptionDetails extends ProtoMessageBase<ExceptionDetails, ResultListBuilder> {
    public static final int CACHED_ID_DETAILS_FIELD_NUMBER = 2;
    public static final int EXCEPTION_MESSAGE_FIELD_NUMBER = 1;
    private static final ExceptionDetails DEFAULT_INSTANCE = new ExceptionDetails();
    private static volatile ProtoParser<ExceptionDetails> PARSER;
    private String exceptionMessage_ = "";
    private String cachedIdDetails_ = "";

    static {
        ProtoMessageBase.registerDefaultInstance(ExceptionDetails.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object handleOperation(MessageOperation op, Object arg0, Object arg1) {
        switch (op.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"exceptionMessage_", "cachedIdDetails_"});
            case 3:
                return new ExceptionDetails();
            case 4:
                return new ResultListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<ExceptionDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (ExceptionDetails.class) {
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

    public static ExceptionDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
