package app.lens;

public final class PushNotificationMessage7 extends k93<PushNotificationMessage7, ViewConfig> {
    private static final PushNotificationMessage7 DEFAULT_INSTANCE;
    private static volatile y97<PushNotificationMessage7> PARSER = null;
    public static final int PUSH_NOTIFICATION_EVENT_FIELD_NUMBER = 1;
    private PushNotificationEvent pushNotificationEvent_;

    static {
        PushNotificationMessage7 defaultInstance = new PushNotificationMessage7();
        DEFAULT_INSTANCE = defaultInstance;
        k93.k(PushNotificationMessage7.class, defaultInstance);
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new g90(DEFAULT_INSTANCE, "", new Object[]{"pushNotificationEvent_"});
            case 3:
                return new PushNotificationMessage7();
            case 4:
                return new ViewConfig();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                y97<PushNotificationMessage7> parser = PARSER;
                if (parser == null) {
                    synchronized (PushNotificationMessage7.class) {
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

    public static PushNotificationMessage7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
