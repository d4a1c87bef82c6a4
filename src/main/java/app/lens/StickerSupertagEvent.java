package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class StickerSupertagEvent extends LiteMessageBase<StickerSupertagEvent, StickerSupertagEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final StickerSupertagEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<StickerSupertagEvent> PARSER;
    public static final int STICKER_SUPERTAG_FIELD_NUMBER = 2;
    private ClientInfo bitmojiAppEventBase_;
    private int stickerSupertag_;

    static {
        StickerSupertagEvent stickerSupertagEvent = new StickerSupertagEvent();
        DEFAULT_INSTANCE = stickerSupertagEvent;
        LiteMessageBase.registerDefaultInstance(StickerSupertagEvent.class, stickerSupertagEvent);
    }

    public static StickerSupertagEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the ordinal of the requested message method.
    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objArr = {"bitmojiAppEventBase_", "stickerSupertag_"};
                return new MessageInfoSpec(DEFAULT_INSTANCE, "", objArr);
            }
            case 3:
                return new StickerSupertagEvent();
            case 4:
                return new StickerSupertagEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<StickerSupertagEvent> lazyParser = PARSER;
                if (lazyParser == null) {
                    synchronized (StickerSupertagEvent.class) {
                        lazyParser = PARSER;
                        if (lazyParser == null) {
                            lazyParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = lazyParser;
                        }
                    }
                }
                return lazyParser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
