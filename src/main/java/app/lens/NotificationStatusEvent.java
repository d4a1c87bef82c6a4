package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class NotificationStatusEvent extends GeneratedMessageLite<NotificationStatusEvent, NotificationStatusEventBuilder> {
    public static final int NOTIFICATION_ID_FIELD_NUMBER = 1;
    private String notificationId_ = "";

    public static final int COGNAC_ID_FIELD_NUMBER = 2;
    private String cognacId_ = "";

    public static final int UPDATE_ID_FIELD_NUMBER = 3;
    private String updateId_ = "";

    public static final int SESSION_ID_FIELD_NUMBER = 4;
    private String sessionId_ = "";

    public static final int STATUS_FIELD_NUMBER = 5;
    private int status_;

    @Override
    public final Object dynamicMethod(
            MessageOperation method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: {
                return new NotificationStatusEvent();
            }
            case 4: {
                return new NotificationStatusEventBuilder();
            }
            case 2: {
                Object[] objects = new Object[] {
                        "notificationId_",
                        "cognacId_",
                        "updateId_",
                        "sessionId_",
                        "status_",
                };
                String info =
                        "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<NotificationStatusEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationStatusEvent.class) {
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
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final NotificationStatusEvent DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new NotificationStatusEvent();
        GeneratedMessageLite.registerDefaultInstance(
                NotificationStatusEvent.class, DEFAULT_INSTANCE);
    }
    public static NotificationStatusEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile ProtoParser<NotificationStatusEvent> PARSER;

}
