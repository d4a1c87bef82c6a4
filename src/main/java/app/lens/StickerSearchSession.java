package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class StickerSearchSession extends GeneratedMessageLite<StickerSearchSession, EventBuilder> {

    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LAST_SHARED_STICKER_SEARCH_FIELD_NUMBER = 2;
    public static final int STICKER_SEARCH_SEQUENCE_FIELD_NUMBER = 3;
    public static final int EXIT_STATE_FIELD_NUMBER = 4;
    private static volatile ProtoParser<StickerSearchSession> PARSER;
    private static final StickerSearchSession DEFAULT_INSTANCE = new StickerSearchSession();
    private ClientInfo bitmojiAppEventBase_;
    private String lastSharedStickerSearch_ = "";
    private String stickerSearchSequence_ = "";
    private String exitState_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(StickerSearchSession.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = new Object[]{"bitmojiAppEventBase_", "lastSharedStickerSearch_", "stickerSearchSequence_", "exitState_"};
                String info = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, fields);
            case 3:
                return new StickerSearchSession();
            case 4:
                return new EventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                   synchronized (StickerSearchSession.class) {
                      parser = PARSER;
                      if (parser == null) {
                         parser = new LazyParser<>(DEFAULT_INSTANCE);
                         PARSER = parser;
                      }
                   }
                }
                return parser;
        }

        throw new UnsupportedOperationException();
    }

    public static StickerSearchSession getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
