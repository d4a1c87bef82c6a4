package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class EventIdMessage extends k93<EventIdMessage, VersionBuilder> {
    private static final EventIdMessage DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile ProtoParser<EventIdMessage> PARSER;
    private String id_ = "";

    static {
        EventIdMessage eventIdMessage = new EventIdMessage();
        DEFAULT_INSTANCE = eventIdMessage;
        k93.k(EventIdMessage.class, eventIdMessage);
    }

    public static void setId(EventIdMessage eventIdMessage,  String str) {
        eventIdMessage.getClass();
        str.getClass();
        eventIdMessage.id_ = str;
    }

    @Override
    public final Object g(lw method, Object object, Object object2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {""};
                return new g90(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new EventIdMessage();
            case 4:
                return new VersionBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (EventIdMessage.class) {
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

    public static EventIdMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventIdMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionBuilder newBuilder() {
        return (VersionBuilder) DEFAULT_INSTANCE.n();
    }
}
