package app.lens;

public final class PlayerDataMessage extends GeneratedMessageLite<PlayerDataMessage, PlayerDataBuilder> {
    private static final PlayerDataMessage DEFAULT_INSTANCE;
    public static final int PLAYER_DATA_FIELD_NUMBER = 1;
    private static volatile Parser<PlayerDataMessage> PARSER;
    private com.belrorix.camerakit.internal.lx<String, StoreMessage> playerData_ = com.belrorix.camerakit.internal.lx.b();

    static {
        PlayerDataMessage j = new PlayerDataMessage();
        DEFAULT_INSTANCE = j;
        GeneratedMessageLite.registerDefaultInstance(PlayerDataMessage.class, j);
    }

    public static PlayerDataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(com.belrorix.camerakit.internal.lw methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"playerData_", PlayerDataEntry.DEFAULT_ENTRY});
            case 3:
                return new PlayerDataMessage();
            case 4:
                return new PlayerDataBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PlayerDataMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PlayerDataMessage.class) {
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
