package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class ReferrerEvent extends GeneratedMessageLite<ReferrerEvent, LensConfigBuilder3> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int BITMOJI_APP_REFERRER_FIELD_NUMBER = 3;
    private static volatile ProtoParser<ReferrerEvent> PARSER;
    private static final ReferrerEvent DEFAULT_INSTANCE = new ReferrerEvent();
    private ClientInfo bitmojiAppEventBase_;
    private int bitmojiAppReferrer_;

    static {
        GeneratedMessageLite.k(ReferrerEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object g(lw methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                break;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[2];
                objArr[0] = "bitmojiAppEventBase_";
                objArr[1] = "bitmojiAppReferrer_";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ReferrerEvent();
            case 4:
                return new LensConfigBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ReferrerEvent.class) {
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
        return (byte) 1;
    }

    public static ReferrerEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
