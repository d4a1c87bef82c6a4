package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class PushNotificationMessage6 extends GeneratedMessageLite<PushNotificationMessage6, ProtoBuilder2> {
    private static volatile ProtoParser<PushNotificationMessage6> PARSER;
    public static final int PUSH_NOTIFICATION_EVENT_FIELD_NUMBER = 1;
    private static final PushNotificationMessage6 DEFAULT_INSTANCE;
    private PushNotificationEvent pushNotificationEvent_;

    @Override
    public final Object dynamicMethod(final MethodToInvoke method, final Object obj, final Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"pushNotificationEvent_"});
            case 3:
                return new PushNotificationMessage6();
            case 4:
                return new ProtoBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<PushNotificationMessage6> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (PushNotificationMessage6.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
        }
        throw new UnsupportedOperationException();
    }

    static {
        PushNotificationMessage6 pushNotificationMessage = new PushNotificationMessage6();
        DEFAULT_INSTANCE = pushNotificationMessage;
        GeneratedMessageLite.registerDefaultInstance(PushNotificationMessage6.class, pushNotificationMessage);
    }

    public static PushNotificationMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
