package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class BitmojiStickerSearchEvent extends GeneratedMessageLite<BitmojiStickerSearchEvent, BitmojiStickerSearchEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private ClientInfo bitmojiAppEventBase_;

    public static final int STICKER_SEARCH_CATEGORY_FIELD_NUMBER = 2;
    private int stickerSearchCategory_;

    public static final int STICKER_SEARCH_TERM_FIELD_NUMBER = 3;
    private String stickerSearchTerm_ = "";

    public static final int STICKER_SEARCH_RESULT_COUNT_FIELD_NUMBER = 4;
    private long stickerSearchResultCount_;

    public static final int MEMORY_KB_FIELD_NUMBER = 5;
    private long memoryKb_;

    @Override
    public final Object dynamicMethod(
            MessageOperation method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: {
                return new BitmojiStickerSearchEvent();
            }
            case 4: {
                return new BitmojiStickerSearchEventBuilder();
            }
            case 2: {
                Object[] objects = new Object[] {
                        "bitmojiAppEventBase_",
                        "stickerSearchCategory_",
                        "stickerSearchTerm_",
                        "stickerSearchResultCount_",
                        "memoryKb_",
                };
                String info =
                        "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<BitmojiStickerSearchEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiStickerSearchEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final BitmojiStickerSearchEvent DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new BitmojiStickerSearchEvent();
        GeneratedMessageLite.registerDefaultInstance(
                BitmojiStickerSearchEvent.class, DEFAULT_INSTANCE);
    }
    public static BitmojiStickerSearchEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile ProtoParser<BitmojiStickerSearchEvent> PARSER;

}
