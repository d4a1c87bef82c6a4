package app.lens;

public final class BitmojiAppEvent9 extends
        LiteMessage<
                BitmojiAppEvent9,
                 ExplorerFeature
                > {

    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int DIRECT_AUTH_SESSION_ID_FIELD_NUMBER = 5;
    public static final int ENTRY_POINT_FIELD_NUMBER = 3;
    public static final int EVENT_TYPE_FIELD_NUMBER = 2;
    public static final int OAUTH_CLIENT_ID_FIELD_NUMBER = 4;

    private int eventType_;  //2

    private int entryPoint_;//3

    private String oauthClientId_ = ""; //4
    private static final BitmojiAppEvent9 DEFAULT_INSTANCE = new BitmojiAppEvent9();
    private static volatile ProtoParser<BitmojiAppEvent9> PARSER;

    private ClientInfo bitmojiAppEventBase_; //1


    private String directAuthSessionId_ = ""; //5


    static {
        LiteMessage.registerDefaultInstance(BitmojiAppEvent9.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        ProtoParser<BitmojiAppEvent9> parser;
        switch (method.ordinal()) {
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEvent9.class) {
                        parser = PARSER;

                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 1:
                return null;
            case 0:
                return (byte) 1;
            case 2:
                Object[] strArr = new Object[]{"bitmojiAppEventBase_", "eventType_", "entryPoint_", "oauthClientId_", "directAuthSessionId_"};

                return new MessageFieldInfo(DEFAULT_INSTANCE, "", strArr);
            case 3:
                return new BitmojiAppEvent9();
            case 4:
                return new ExplorerFeature();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static BitmojiAppEvent9 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
