package app.lens;

public final class StoreMessage extends
        GeneratedMessageLite<StoreMessage, ConfigBuilder4> {

    static {
        StoreMessage storeMessage = new StoreMessage();
        DEFAULT_INSTANCE = storeMessage;
        GeneratedMessageLite.registerDefaultInstance(StoreMessage.class, storeMessage);
    }

    public static void setStore(StoreMessage storeMessage, com.belrorix.camerakit.internal.ByteString2 byteString) {
        storeMessage.getClass();
        byteString.getClass();
        storeMessage.store_ = byteString;
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"store_"});
            case 3:
                return new StoreMessage();
            case 4:
                return new ConfigBuilder4();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<StoreMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StoreMessage.class) {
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

    public static StoreMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigBuilder4 newBuilder() {
        return (ConfigBuilder4) DEFAULT_INSTANCE.createBuilder();
    }

    private static final StoreMessage DEFAULT_INSTANCE;
    public static final int STORE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<StoreMessage> PARSER;
    private com.belrorix.camerakit.internal.ByteString2 store_ = com.belrorix.camerakit.internal.ByteString2.EMPTY;

}
