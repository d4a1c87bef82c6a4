package app.lens;

public final class PushNotificationMessage3 extends
        GeneratedMessageLite<PushNotificationMessage3,
                PushNotificationMessageBuilder> {
    public PushNotificationMessage3() {
    }

    public static final int PUSH_NOTIFICATION_EVENT_FIELD_NUMBER = 1;
    private PushNotificationPayload pushNotificationEvent_;

    public static PushNotificationMessage3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final PushNotificationMessage3 DEFAULT_INSTANCE;

    static {
        PushNotificationMessage3 defaultInstance = new PushNotificationMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PushNotificationMessage3.class, defaultInstance);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(
            com.belrorix.camerakit.internal.lw method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "pushNotificationEvent_",
                };
                String info =
                        "";
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new PushNotificationMessage3();
            }
            case 4: {
                return new PushNotificationMessageBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<PushNotificationMessage3> parser = PARSER;
                if (parser == null) {
                    synchronized (PushNotificationMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile ProtoParser<PushNotificationMessage3> PARSER;
}
