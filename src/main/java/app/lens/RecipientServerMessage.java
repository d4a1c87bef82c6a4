package app.lens;

public final class RecipientServerMessage extends k93<RecipientServerMessage, ProtoDefaultsBuilder> {
    private static final RecipientServerMessage DEFAULT_INSTANCE;
    public static final int RECIPIENT_I_D_FIELD_NUMBER = 2;
    public static final int SERVER_MESSAGE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<RecipientServerMessage> PARSER;
    private String recipientID_ = "";
    private MessageMetadata serverMessage_;

    static {
        RecipientServerMessage recipientServerMessage = new RecipientServerMessage();
        DEFAULT_INSTANCE = recipientServerMessage;
        k93.k(RecipientServerMessage.class, recipientServerMessage);
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"serverMessage_", "recipientID_"};
                RecipientServerMessage recipientServerMessage = DEFAULT_INSTANCE;
                return new g90(recipientServerMessage, "", objects);
            case 3:
                return new RecipientServerMessage();
            case 4:
                return new ProtoDefaultsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser2;
                parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (RecipientServerMessage.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 =
                                    new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static RecipientServerMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
