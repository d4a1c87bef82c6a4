package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class StickerPickerEvent extends LiteMessageBase<StickerPickerEvent, DefaultPhotoConfig> {
    public static final int KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int STICKER_PICKER_SESSION_ID_FIELD_NUMBER = 2;
    private static final StickerPickerEvent DEFAULT_INSTANCE;
    private static volatile MessageParser<StickerPickerEvent> PARSER;
    private KitClientInfo kitEventBase_ = null;
    private String stickerPickerSessionId_ = "";

    public static StickerPickerEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        StickerPickerEvent stickerPickerEvent = new StickerPickerEvent();
        DEFAULT_INSTANCE = stickerPickerEvent;
        LiteMessageBase.registerDefaultInstance(StickerPickerEvent.class, stickerPickerEvent);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation, Object firstArg, Object secondArg) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"kitEventBase_", "stickerPickerSessionId_"});
            case 3:
                return new StickerPickerEvent();
            case 4:
                return new DefaultPhotoConfig();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser<StickerPickerEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (StickerPickerEvent.class) {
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
