package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class PushNotificationRequest extends GeneratedMessageLite<PushNotificationRequest, PushNotificationRequestBuilder> {
    private static final PushNotificationRequest DEFAULT_INSTANCE = new PushNotificationRequest();
    public static final int PUSH_NOTIFICATION_EVENT_FIELD_NUMBER = 1;

    private PushNotificationEvent pushNotificationEvent_;

    private static volatile ProtoParser<PushNotificationRequest> PARSER;

    @SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    public final java.lang.Object dispatchMethod(
            lw method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // the requested operation is selected by the enum ordinal
        switch (method.ordinal()) {
            case 3: {
                return new PushNotificationRequest();
            }
            case 4: {
                return new PushNotificationRequestBuilder();
            }
            case 2: {
                java.lang.Object[] objects = new java.lang.Object[] {
                    "pushNotificationEvent_",
                };
                java.lang.String info =
                    "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<PushNotificationRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (PushNotificationRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                parser = new LazyParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static PushNotificationRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(
            PushNotificationRequest.class, DEFAULT_INSTANCE);
    }
}
