package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class MerlinAuthEvent extends MessageLiteBase<MerlinAuthEvent, DefaultExperimentBuilder> {
    private static final MerlinAuthEvent DEFAULT_INSTANCE = new MerlinAuthEvent();
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int MERLIN_AUTH_ACCOUNT_TYPE_FIELD_NUMBER = 3;
    public static final int MERLIN_AUTH_EVENT_TYPE_FIELD_NUMBER = 2;
    private static volatile ProtoParser<MerlinAuthEvent> PARSER;
    private ClientInfo bitmojiAppEventBase_;
    private int merlinAuthAccountType_;
    private int merlinAuthEventType_;

    @Override
    public final Object dispatchMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] arr = new Object[]{"bitmojiAppEventBase_", "merlinAuthEventType_", "merlinAuthAccountType_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", arr);
            }
            case 3:
                return new MerlinAuthEvent();
            case 4:
                return new DefaultExperimentBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<MerlinAuthEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (MerlinAuthEvent.class) {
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
        MessageLiteBase.registerDefaultInstance(MerlinAuthEvent.class, DEFAULT_INSTANCE);
    }

    public static MerlinAuthEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
