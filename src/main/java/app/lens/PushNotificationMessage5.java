package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class PushNotificationMessage5 extends LiteMessage<PushNotificationMessage5, PushNotificationMessageBuilder> {
    public static final int PUSH_NOTIFICATION_EVENT_FIELD_NUMBER = 1;
    private static final PushNotificationMessage5 DEFAULT_INSTANCE;
    private static volatile ProtoParser<PushNotificationMessage5> PARSER;

    private PushNotificationEvent pushNotificationEvent_;

    @Override
    public final Object dispatch(lw op, Object param1, Object param2) {
        switch (op.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"pushNotificationEvent_"};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PushNotificationMessage5();
            case 4:
                return new PushNotificationMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Parser is created lazily with double-checked locking.
                ProtoParser<PushNotificationMessage5> parser = PARSER;
                if (parser == null) {
                    synchronized (PushNotificationMessage5.class) {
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

    public static PushNotificationMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new PushNotificationMessage5();
        LiteMessage.registerDefaultInstance(PushNotificationMessage5.class, DEFAULT_INSTANCE);
    }
}
