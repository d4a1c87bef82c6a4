package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiAppEvent22 extends GeneratedMessageLite<BitmojiAppEvent22, DefaultRequest5> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEvent22 DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppEvent22> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    @Override
    public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_"});
            case 3:
                return new BitmojiAppEvent22();
            case 4:
                return new DefaultRequest5();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiAppEvent22> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEvent22.class) {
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

    public static BitmojiAppEvent22 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BitmojiAppEvent22 instance = new BitmojiAppEvent22();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEvent22.class, instance);
    }
}
