package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class BitmojiAppEvent8 extends GeneratedMessageLite<BitmojiAppEvent8, DefaultSettingsProvider> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEvent8 DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppEvent8> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    public BitmojiAppEvent8() {
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"bitmojiAppEventBase_"};
                BitmojiAppEvent8 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new BitmojiAppEvent8();
            case 4:
                return new DefaultSettingsProvider();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiAppEvent8> b2 = PARSER;
                if (b2 == null) {
                    synchronized (BitmojiAppEvent8.class) {
                        b2 = PARSER;
                        if (b2 == null) {
                            b2 = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = b2;
                        }
                    }
                }
                return b2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static BitmojiAppEvent8 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BitmojiAppEvent8 bitmojiAppEvent8 = new BitmojiAppEvent8();
        DEFAULT_INSTANCE = bitmojiAppEvent8;
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEvent8.class, bitmojiAppEvent8);
    }
}
