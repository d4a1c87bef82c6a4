package app.lens;

import com.belrorix.camerakit.internal.ProtoMethod;

public final class BitmojiKitEvent extends ProtoMessage<BitmojiKitEvent, LensListFactory> {
    public static final int BITMOJI_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<BitmojiKitEvent> PARSER;
    private static final BitmojiKitEvent DEFAULT_INSTANCE = new BitmojiKitEvent();
    private StickerPickerEvent bitmojiKitEventBase_;

    static {
        ProtoMessage.registerDefaultInstance(BitmojiKitEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object newMessageInfo(ProtoMethod method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new BitmojiKitEvent();
            case 4:
                return new LensListFactory();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiKitEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiKitEvent.class) {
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

    public static BitmojiKitEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
