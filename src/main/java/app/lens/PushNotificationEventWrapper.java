package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class PushNotificationEventWrapper extends LiteMessage<PushNotificationEventWrapper, PushNotificationEventWrapperBuilder> {

    private static volatile ProtoParser<PushNotificationEventWrapper> PARSER;

    public static final int PUSH_NOTIFICATION_EVENT_FIELD_NUMBER = 1;

    private static final PushNotificationEventWrapper DEFAULT_INSTANCE = new PushNotificationEventWrapper();
    private PushNotificationEvent pushNotificationEvent_;

    @Override
    public final Object dynamicMethod(MessageMethod method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawSchema(DEFAULT_INSTANCE, "", new Object[]{"pushNotificationEvent_"});
            case 3:
                return new PushNotificationEventWrapper();
            case 4:
                return new PushNotificationEventWrapperBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<PushNotificationEventWrapper> parser = PARSER;
                if (parser == null) {
                    synchronized (PushNotificationEventWrapper.class) {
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

    static {
        LiteMessage.registerDefaultInstance(PushNotificationEventWrapper.class, DEFAULT_INSTANCE);
    }

    public static PushNotificationEventWrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
