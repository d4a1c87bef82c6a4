package app.lens;

public final class BitmojiAppEvent27 extends GeneratedMessageLite<BitmojiAppEvent27, BitmojiAppEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<BitmojiAppEvent27> PARSER;
    private static final BitmojiAppEvent27 DEFAULT_INSTANCE = new BitmojiAppEvent27();
    private ClientInfo bitmojiAppEventBase_;

    static {
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEvent27.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final com.belrorix.camerakit.internal.lw method, final Object o, final Object o2) {
        switch (method.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                ProtoParser<BitmojiAppEvent27> parser;
                if ((parser = BitmojiAppEvent27.PARSER) == null) {
                    synchronized (BitmojiAppEvent27.class) {
                        parser = BitmojiAppEvent27.PARSER;
                        if (parser == null) {
                            parser = new LazyParser<BitmojiAppEvent27>(BitmojiAppEvent27.DEFAULT_INSTANCE);
                            BitmojiAppEvent27.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return BitmojiAppEvent27.DEFAULT_INSTANCE;
            }
            case 4: {
                return new BitmojiAppEventBuilder();
            }
            case 3: {
                return new BitmojiAppEvent27();
            }
            case 2: {
                return new RawMessageInfo(BitmojiAppEvent27.DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_"});
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    public static BitmojiAppEvent27 getDefaultInstance() {
        return BitmojiAppEvent27.DEFAULT_INSTANCE;
    }
}
