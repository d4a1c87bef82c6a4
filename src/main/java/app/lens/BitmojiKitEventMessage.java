package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiKitEventMessage extends GeneratedMessageLite<BitmojiKitEventMessage, EventBaseBuilder> {
    public static final int BITMOJI_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiKitEventMessage DEFAULT_INSTANCE;
    public static final int PREVIEW_STICKER_ID_FIELD_NUMBER = 2;
    private static volatile ProtoParser<BitmojiKitEventMessage> PARSER;
    private StickerPickerEvent bitmojiKitEventBase_;
    private String previewStickerId_ = "";

    public static BitmojiKitEventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "previewStickerId_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BitmojiKitEventMessage();
            case 4:
                return new EventBaseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiKitEventMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiKitEventMessage.class) {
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

    static {
        BitmojiKitEventMessage message = new BitmojiKitEventMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(BitmojiKitEventMessage.class, message);
    }
}
