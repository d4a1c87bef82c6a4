package app.lens;

public final class KeyboardMemoryEvent extends GeneratedMessageLite<KeyboardMemoryEvent, DefaultConfig> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final KeyboardMemoryEvent DEFAULT_INSTANCE;
    public static final int KEYBOARD_APP_EVENT_FIELD_NUMBER = 2;
    public static final int MEMORY_KB_FIELD_NUMBER = 3;
    private static volatile ProtoParser<KeyboardMemoryEvent> PARSER;
    private ClientInfo bitmojiAppEventBase_;
    private int keyboardAppEvent_;
    private long memoryKb_;

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_", "keyboardAppEvent_", "memoryKb_"});
            case 3:
                return new KeyboardMemoryEvent();
            case 4:
                return new DefaultConfig();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<KeyboardMemoryEvent> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (KeyboardMemoryEvent.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static KeyboardMemoryEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        KeyboardMemoryEvent keyboardMemoryEvent = new KeyboardMemoryEvent();
        DEFAULT_INSTANCE = keyboardMemoryEvent;
        GeneratedMessageLite.registerDefaultInstance(KeyboardMemoryEvent.class, keyboardMemoryEvent);
    }
}
