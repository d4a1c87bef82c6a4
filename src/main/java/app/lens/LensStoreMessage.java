package app.lens;

public final class LensStoreMessage extends GeneratedMessageLite<LensStoreMessage, DefaultConfigBuilder3> {
    private static final LensStoreMessage DEFAULT_INSTANCE;
    public static final int SERIALIZED_STORE_FIELD_NUMBER = 2;
    public static final int STORE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStoreMessage> PARSER;
    private com.belrorix.camerakit.internal.lx<String, String> store_ = com.belrorix.camerakit.internal.lx.b();
    private com.belrorix.camerakit.internal.jv serializedStore_ = com.belrorix.camerakit.internal.jv.l;

    static {
        LensStoreMessage instance = new LensStoreMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.k(LensStoreMessage.class, instance);
    }

    public static LensStoreMessage getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LensStoreMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"store_", StoreDefaultEntryHolder.defaultEntry, "serializedStore_"};
                LensStoreMessage instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", fields);
            case 3:
                return new LensStoreMessage();
            case 4:
                return new DefaultConfigBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStoreMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (LensStoreMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser3<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
