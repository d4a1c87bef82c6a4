package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class BitmojiAppReferral extends GeneratedMessageLite<BitmojiAppReferral, DefaultBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppReferral DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppReferral> PARSER = null;
    public static final int REFERRER_FIELD_NUMBER = 2;
    public static final int SOURCE_FIELD_NUMBER = 3;
    private ClientInfo bitmojiAppEventBase_;
    private String referrer_ = "";
    private String source_ = "";

    static {
        BitmojiAppReferral bitmojiAppReferral = new BitmojiAppReferral();
        DEFAULT_INSTANCE = bitmojiAppReferral;
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppReferral.class, bitmojiAppReferral);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bitmojiAppEventBase_", "referrer_", "source_"};
                BitmojiAppReferral bitmojiAppReferral = DEFAULT_INSTANCE;
                return new RawMessageInfo(bitmojiAppReferral, "", objArr);
            case 3:
                return new BitmojiAppReferral();
            case 4:
                return new DefaultBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiAppReferral> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (BitmojiAppReferral.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static BitmojiAppReferral getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
