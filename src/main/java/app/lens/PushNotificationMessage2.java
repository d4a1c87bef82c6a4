package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class PushNotificationMessage2 extends GeneratedMessageLite<PushNotificationMessage2, FlowBuilder> {
    private static final PushNotificationMessage2 DEFAULT_INSTANCE;
    private static volatile ProtoParser<PushNotificationMessage2> PARSER;
    public static final int PUSH_NOTIFICATION_EVENT_FIELD_NUMBER = 1;
    private PushNotificationEvent pushNotificationEvent_;

    public static PushNotificationMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        PushNotificationMessage2 pushNotificationMessage2 = new PushNotificationMessage2();
        DEFAULT_INSTANCE = pushNotificationMessage2;
        GeneratedMessageLite.registerDefaultInstance(PushNotificationMessage2.class, pushNotificationMessage2);
    }

    @Override
    public final Object g(MessageMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"pushNotificationEvent_"});
            case 3:
                return new PushNotificationMessage2();
            case 4:
                return new FlowBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<PushNotificationMessage2> parser = PARSER;
                if (parser == null) {
                    synchronized (PushNotificationMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
