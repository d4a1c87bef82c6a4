package app.lens;

public final class LoadingStatus extends k93<LoadingStatus, LoadingStatusBuilder> {
    private static final LoadingStatus DEFAULT_INSTANCE;
    private static volatile ProtoParser<LoadingStatus> PARSER;

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new g90(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new LoadingStatus();
            case 4:
                return new LoadingStatusBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (LoadingStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new LoadingStatus();
        k93.k(LoadingStatus.class, DEFAULT_INSTANCE);
    }

    public static LoadingStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
