package app.lens;

public final class StickerShareEvent2 extends GeneratedMessageLite<StickerShareEvent2, ThirdMessageBuilder> {
    public static final int BITMOJI_APP_TIMER_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int CACHE_STATE_FIELD_NUMBER = 5;
    private static volatile ProtoParser<StickerShareEvent2> PARSER;
    public static final int SHARE_ATTRIBUTION_FIELD_NUMBER = 2;
    public static final int STICKER_FORMAT_FIELD_NUMBER = 3;
    public static final int STICKER_SCALE_FIELD_NUMBER = 4;
    private static final StickerShareEvent2 DEFAULT_INSTANCE = new StickerShareEvent2();
    private NetworkTimerEvent bitmojiAppTimerEventBase_;
    private int cacheState_;
    private int stickerFormat_;
    private int stickerScale_;
    private String shareAttribution_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(StickerShareEvent2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final com.belrorix.camerakit.internal.lw method, final Object o, final Object o2) {
        switch (method.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                ProtoParser<StickerShareEvent2> parser;
                if ((parser = StickerShareEvent2.PARSER) == null) {
                    synchronized (StickerShareEvent2.class) {
                        parser = StickerShareEvent2.PARSER;
                        if (parser == null) {
                            parser = new LazyParser<StickerShareEvent2>(StickerShareEvent2.DEFAULT_INSTANCE);
                            StickerShareEvent2.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return StickerShareEvent2.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ThirdMessageBuilder();
            }
            case 3: {
                return new StickerShareEvent2();
            }
            case 2: {
                return new RawMessageInfo(StickerShareEvent2.DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppTimerEventBase_", "shareAttribution_", "stickerFormat_", "stickerScale_", "cacheState_"});
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    public static StickerShareEvent2 getDefaultInstance() {
        return StickerShareEvent2.DEFAULT_INSTANCE;
    }
}
