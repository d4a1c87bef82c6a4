package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class BitmojiKitEvent4 extends GeneratedMessageLite<BitmojiKitEvent4, BitmojiKitEvent4Builder> {
    public static final int BITMOJI_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiKitEvent4 DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiKitEvent4> PARSER;
    private StickerPickerEvent bitmojiKitEventBase_;

    public static BitmojiKitEvent4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BitmojiKitEvent4 bitmojiKitEvent = new BitmojiKitEvent4();
        DEFAULT_INSTANCE = bitmojiKitEvent;
        GeneratedMessageLite.registerDefaultInstance(BitmojiKitEvent4.class, bitmojiKitEvent);
    }

    @Override
    public final Object g(MessageMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new BitmojiKitEvent4();
            case 4:
                return new BitmojiKitEvent4Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiKitEvent4> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiKitEvent4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
