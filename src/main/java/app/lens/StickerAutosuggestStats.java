package app.lens;

public final class StickerAutosuggestStats extends LiteMessage<StickerAutosuggestStats, EventBuilder5> {
    public static final int AUTOSUGGEST_UPDATED_TIMES_FIELD_NUMBER = 3;
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final StickerAutosuggestStats DEFAULT_INSTANCE;
    private long autosuggestUpdatedTimes_;
    private ClientInfo bitmojiAppEventBase_;
    public static final int STICKER_AUTOSUGGEST_RESULT_COUNT_FIELD_NUMBER = 2;
    private long stickerAutosuggestResultCount_;
    private static volatile ProtoParser<StickerAutosuggestStats> PARSER;

    // Dispatches on the ordinal of the requested message operation.
    @Override
    public final Object dispatch(com.belrorix.camerakit.internal.lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitmojiAppEventBase_", "stickerAutosuggestResultCount_", "autosuggestUpdatedTimes_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new StickerAutosuggestStats();
            case 4:
                return new EventBuilder5();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (StickerAutosuggestStats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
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
        StickerAutosuggestStats stickerAutosuggestStats = new StickerAutosuggestStats();
        DEFAULT_INSTANCE = stickerAutosuggestStats;
        LiteMessage.registerDefaultInstance(StickerAutosuggestStats.class, stickerAutosuggestStats);
    }

    public static StickerAutosuggestStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
