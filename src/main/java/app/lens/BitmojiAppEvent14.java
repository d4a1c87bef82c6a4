package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiAppEvent14 extends GeneratedMessageLite<BitmojiAppEvent14, ProfileLensBuilder> {
    private static final BitmojiAppEvent14 DEFAULT_INSTANCE = new BitmojiAppEvent14();
    private static volatile ProtoParser<BitmojiAppEvent14> PARSER;
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;

    private ClientInfo bitmojiAppEventBase_;

    public BitmojiAppEvent14() {
    }

    public static BitmojiAppEvent14 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dispatchMethod(lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fields = {"bitmojiAppEventBase_"};
                return new RawMessageInfo(BitmojiAppEvent14.DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new BitmojiAppEvent14();
            case 4:
                return new ProfileLensBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<BitmojiAppEvent14> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEvent14.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEvent14.class, DEFAULT_INSTANCE);
    }
}
