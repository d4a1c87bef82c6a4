package app.lens;

public final class ProtoMessage84 extends LiteMessageBase<ProtoMessage84, SessionConfigBuilder> {
    private static final ProtoMessage84 DEFAULT_INSTANCE;

    private static volatile ProtoParser<ProtoMessage84> PARSER;

    static {
        ProtoMessage84 instance = new ProtoMessage84();
        DEFAULT_INSTANCE = instance;
        LiteMessageBase.registerDefaultInstance(ProtoMessage84.class, instance);
    }

    public static ProtoMessage84 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage84 newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw w, Object obj, Object obj2) {
        switch (w.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new ProtoMessage84();
            case 4:
                return new SessionConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<ProtoMessage84> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage84.class) {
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
}
