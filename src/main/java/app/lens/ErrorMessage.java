package app.lens;

import com.belrorix.camerakit.internal.ProtoMethod;

public final class ErrorMessage extends ProtoMessage<ErrorMessage, DefaultFilterState> {
    public static final int ERROR_TYPE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<ErrorMessage> PARSER;
    private static final ErrorMessage DEFAULT_INSTANCE = new ErrorMessage();
    private String errorType_ = "";

    static {
        ProtoMessage.registerDefaultInstance(ErrorMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object newMessageInfo(ProtoMethod method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"errorType_"});
            case 3:
                return new ErrorMessage();
            case 4:
                return new DefaultFilterState();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<ErrorMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorMessage.class) {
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

    public static ErrorMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
