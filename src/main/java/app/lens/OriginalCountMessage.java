package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class OriginalCountMessage extends GeneratedMessageLite<OriginalCountMessage, OriginalCountBuilder> {
    public static final int ORIGINAL_COUNT_FIELD_NUMBER = 1;

    private static final OriginalCountMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser<OriginalCountMessage> PARSER;
    private long originalCount_;

    static {
        OriginalCountMessage message = new OriginalCountMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(OriginalCountMessage.class, message);
    }

    public static OriginalCountMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation, Object first, Object second) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"originalCount_"});
            case 3:
                return new OriginalCountMessage();
            case 4:
                return new OriginalCountBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<OriginalCountMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (OriginalCountMessage.class) {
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
}
