package app.lens;

public final class NetworkState extends GeneratedMessageLite<NetworkState,
        NetworkStateBuilder> {
    public NetworkState() {
        carrier_ = "";
    }

    public static final int NETWORK_TYPE_FIELD_NUMBER = 1;
    private int networkType_;

    public static final int IS_METERED_FIELD_NUMBER = 2;
    private b97 isMetered_;

    public static final int IS_ROAMING_FIELD_NUMBER = 3;
    private b97 isRoaming_;

    public static final int CARRIER_FIELD_NUMBER = 4;
    private String carrier_;

    public static NetworkState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested message operation.
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "networkType_",
                        "isMetered_",
                        "isRoaming_",
                        "carrier_",
                };
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new NetworkState();
            }
            case 4: {
                return new NetworkStateBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<NetworkState> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final NetworkState DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new NetworkState();
        GeneratedMessageLite.registerDefaultInstance(
                NetworkState.class, DEFAULT_INSTANCE);
    }

    private static volatile ProtoParser<NetworkState> PARSER;
}
