package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class StickerPickerEvent2 extends GeneratedMessageLite<StickerPickerEvent2, StickerPickerEvent2Builder> {
    public static final int BITMOJI_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int PREVIEW_ICON_STICKER_ID_FIELD_NUMBER = 5;
    public static final int SEARCH_BAR_CONFIGURATION_FIELD_NUMBER = 3;
    public static final int STICKER_PICKER_VIEW_FIELD_NUMBER = 2;
    public static final int TAG_SELECTOR_CONFIGURATION_FIELD_NUMBER = 4;
    private StickerPickerEvent bitmojiKitEventBase_;
    private static volatile MessageParser<StickerPickerEvent2> PARSER;
    private static final StickerPickerEvent2 DEFAULT_INSTANCE = new StickerPickerEvent2();
    private int stickerPickerView_;
    private int searchBarConfiguration_;
    private int tagSelectorConfiguration_;
    private String previewIconStickerId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(StickerPickerEvent2.class, DEFAULT_INSTANCE);
    }

    public static StickerPickerEvent2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "stickerPickerView_", "searchBarConfiguration_", "tagSelectorConfiguration_", "previewIconStickerId_"});
            case 3:
                return new StickerPickerEvent2();
            case 4:
                return new StickerPickerEvent2Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser<StickerPickerEvent2> parser = PARSER;
                if (parser == null) {
                    synchronized (StickerPickerEvent2.class) {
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
