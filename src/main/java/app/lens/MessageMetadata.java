package app.lens;

public final class MessageMetadata extends GeneratedMessageLite<MessageMetadata, FrameListBuilder> {
    public static final int IS_ARROYO_FIELD_NUMBER = 4;
    public static final int IS_GROUP_FIELD_NUMBER = 3;
    public static final int MESSAGE_TRACKING_ID_FIELD_NUMBER = 2;
    private static volatile ProtoParser<MessageMetadata> PARSER;
    public static final int SENDER_ID_FIELD_NUMBER = 5;
    public static final int SERVER_MESSAGE_ID_FIELD_NUMBER = 1;
    private static final MessageMetadata DEFAULT_INSTANCE = new MessageMetadata();

    private boolean isArroyo_;
    private boolean isGroup_;
    private String messageTrackingId_ = "";
    private String senderId_ = "";
    private String serverMessageId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(MessageMetadata.class, DEFAULT_INSTANCE);
    }

    public static MessageMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.MessageMethod arg0, Object arg1, Object arg2) {
        switch (arg0.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"serverMessageId_", "messageTrackingId_", "isGroup_", "isArroyo_", "senderId_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new MessageMetadata();
            case 4:
                return new FrameListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<MessageMetadata> parser = PARSER;
                if (parser == null) {
                    synchronized (MessageMetadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<MessageMetadata>(DEFAULT_INSTANCE);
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
