package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class KeyValueMessage extends GeneratedMessageLite<KeyValueMessage, KeyValueMessageBuilder> {

    public static final int KEY_FIELD_NUMBER = 1;
    private static volatile ProtoParser<KeyValueMessage> PARSER;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final KeyValueMessage DEFAULT_INSTANCE = new KeyValueMessage();
    private String key_ = "";
    private String value_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyValueMessage.class, DEFAULT_INSTANCE);
    }

    public static KeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"key_", "value_"});
            case 3:
                return new KeyValueMessage();
            case 4:
                return new KeyValueMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (KeyValueMessage.class) {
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
}
