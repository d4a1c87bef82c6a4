package app.lens;

import com.belrorix.camerakit.internal.lw;

@SuppressWarnings("type.anno")
public final class PushNotificationMessage4 extends
        GeneratedMessageLite<PushNotificationMessage4, PushNotificationBuilder> {

    public static final int PUSH_NOTIFICATION_EVENT_FIELD_NUMBER = 1;
    private PushNotificationEvent pushNotificationEvent_;

    public static PushNotificationMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            @SuppressWarnings("unused") lw method,
            @SuppressWarnings("unused") Object arg0, @SuppressWarnings("unused") Object arg1) {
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
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new PushNotificationMessage4();
            }
            case 4: {
                return new PushNotificationBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<PushNotificationMessage4> parser = PARSER;
                if (parser == null) {
                    synchronized (PushNotificationMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new LazyParser<PushNotificationMessage4>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final PushNotificationMessage4 DEFAULT_INSTANCE;

    static {
        PushNotificationMessage4 instance = new PushNotificationMessage4();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(
                PushNotificationMessage4.class, DEFAULT_INSTANCE);
    }

    private static volatile ProtoParser<PushNotificationMessage4> PARSER;

}
