package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class StickerPickerSessionEvent extends GeneratedMessageLite<StickerPickerSessionEvent, ListItemAdapter> {
    public static final int BITMOJI_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<StickerPickerSessionEvent> PARSER;
    public static final int STICKER_PICKER_SESSION_DURATION_MILLIS_FIELD_NUMBER = 2;
    private static final StickerPickerSessionEvent DEFAULT_INSTANCE;

    static {
        StickerPickerSessionEvent stickerPickerSessionEvent = new StickerPickerSessionEvent();
        DEFAULT_INSTANCE = stickerPickerSessionEvent;
        registerDefaultInstance(StickerPickerSessionEvent.class, stickerPickerSessionEvent);
    }

    private StickerPickerEvent bitmojiKitEventBase_;
    private long stickerPickerSessionDurationMillis_;

    @Override
    public final Object dynamicMethod(lw origin, Object unused, Object unused2) {
        Object result;
        switch (origin.ordinal()) {
            case 0:
                result = (byte)1;
                return result;
            case 1:
                result = null;
                return null;
            case 2:
                Object[] args = new Object[]{"", "stickerPickerSessionDurationMillis_"};
                result = new RawMessageInfo(DEFAULT_INSTANCE, "", args);
                return result;
            case 3:
                result = new StickerPickerSessionEvent();
                break;
            case 4:
                result = new ListItemAdapter();
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                return result;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    Class c = StickerPickerSessionEvent.class;
                    synchronized (c) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = (ProtoParser<StickerPickerSessionEvent>) parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return (Object) result;
    }

    public static StickerPickerSessionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
