package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class BitmojiAppEvent13 extends GeneratedMessageLite<BitmojiAppEvent13, BitmojiAppEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEvent13 DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppEvent13> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    static {
        BitmojiAppEvent13 bitmojiAppEvent13 = new BitmojiAppEvent13();
        DEFAULT_INSTANCE = bitmojiAppEvent13;
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEvent13.class, bitmojiAppEvent13);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_"});
            case 3:
                return new BitmojiAppEvent13();
            case 4:
                return new BitmojiAppEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiAppEvent13> protoParserCreateBuilder = PARSER;
                if (protoParserCreateBuilder == null) {
                    synchronized (BitmojiAppEvent13.class) {
                        protoParserCreateBuilder = PARSER;
                        if (protoParserCreateBuilder == null) {
                            protoParserCreateBuilder = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParserCreateBuilder;
                        }
                    }
                }
                return protoParserCreateBuilder;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static BitmojiAppEvent13 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
