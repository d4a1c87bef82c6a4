package app.lens;

public final class PushNotificationEvent4 extends k93<PushNotificationEvent4, PlayerSettingsHolder> {
    private static final PushNotificationEvent4 DEFAULT_INSTANCE = new PushNotificationEvent4();
    private static volatile y97<PushNotificationEvent4> PARSER = null;
    public static final int PUSH_NOTIFICATION_EVENT_FIELD_NUMBER = 1;
    private PushNotificationPayload pushNotificationEvent_;

    public static PushNotificationEvent4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"pushNotificationEvent_"};
                return new g90(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new PushNotificationEvent4();
            case 4:
                return new PlayerSettingsHolder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                y97<PushNotificationEvent4> parser = PARSER;
                if (parser == null) {
                    synchronized (PushNotificationEvent4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new g92<>(DEFAULT_INSTANCE);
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
        k93.k(PushNotificationEvent4.class, DEFAULT_INSTANCE);
    }
}
