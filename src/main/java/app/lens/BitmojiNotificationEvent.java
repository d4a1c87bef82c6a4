package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiNotificationEvent extends GeneratedMessageLite<BitmojiNotificationEvent, BitmojiNotificationEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int NOTIFICATION_EVENT_TYPE_FIELD_NUMBER = 2;
    public static final int NOTIFICATION_ID_FIELD_NUMBER = 3;
    private static volatile ProtoParser<BitmojiNotificationEvent> PARSER;
    private static final BitmojiNotificationEvent DEFAULT_INSTANCE = new BitmojiNotificationEvent();
    private ClientInfo bitmojiAppEventBase_;
    private int notificationEventType_;
    private String notificationId_ = "";

    static {
        GeneratedMessageLite.k(BitmojiNotificationEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object g(lw methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "bitmojiAppEventBase_";
                objArr[1] = "notificationEventType_";
                objArr[2] = "notificationId_";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new BitmojiNotificationEvent();
            case 4:
                return new BitmojiNotificationEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (BitmojiNotificationEvent.class) {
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

    public static BitmojiNotificationEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
