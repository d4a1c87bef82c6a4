package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class PushNotificationEvent6 extends GeneratedMessageLite<PushNotificationEvent6, PushNotificationEvent6Builder> {
    private static final PushNotificationEvent6 DEFAULT_INSTANCE;
    public static final int PUSH_NOTIFICATION_EVENT_FIELD_NUMBER = 1;
    private static volatile ProtoParser<PushNotificationEvent6> PARSER;
    private PushNotificationEvent pushNotificationEvent_;

    static {
        PushNotificationEvent6 pushNotificationEvent = new PushNotificationEvent6();
        DEFAULT_INSTANCE = pushNotificationEvent;
        GeneratedMessageLite.registerDefaultInstance(PushNotificationEvent6.class, pushNotificationEvent);
    }

    @Override
    public final Object dynamicMethod(lw lwVar, Object obj, Object obj2) {
        switch (lwVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"pushNotificationEvent_"});
            case 3:
                return new PushNotificationEvent6();
            case 4:
                return new PushNotificationEvent6Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<PushNotificationEvent6> parser = PARSER;
                if (parser == null) {
                    synchronized (PushNotificationEvent6.class) {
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

    public static PushNotificationEvent6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
