package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class StickerShareEvent extends GeneratedMessageLite<StickerShareEvent, SettingsBuilder3> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int CLIENTMOJI_CHAR_COUNT_FIELD_NUMBER = 16;
    public static final int CLIENTMOJI_WORD_COUNT_FIELD_NUMBER = 15;
    public static final int CONTENT_PROVIDER_CALLING_PACKAGE_FIELD_NUMBER = 17;
    public static final int FRIEND_HASH_FIELD_NUMBER = 9;
    public static final int IS_CLIENTMOJI_FIELD_NUMBER = 14;
    public static final int IS_SHARED_ON_FIRST_DAY_FIELD_NUMBER = 10;
    public static final int MEMORY_KB_FIELD_NUMBER = 18;
    private static final StickerShareEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<StickerShareEvent> PARSER = null;
    public static final int POSITION_FIELD_NUMBER = 12;
    public static final int SHARE_CATEGORY_FIELD_NUMBER = 3;
    public static final int STICKER_ID_FIELD_NUMBER = 2;
    public static final int STICKER_SEARCH_CATEGORY_FIELD_NUMBER = 4;
    public static final int STICKER_SEARCH_TERM_FIELD_NUMBER = 11;
    public static final int STICKER_SHARE_AGENT_FIELD_NUMBER = 7;
    public static final int STICKER_SHARE_GESTURE_FIELD_NUMBER = 8;
    public static final int STICKER_SUPERTAG_FIELD_NUMBER = 5;
    public static final int STICKER_UUID_FIELD_NUMBER = 13;
    public static final int TEMPLATE_ID_FIELD_NUMBER = 6;
    private ClientInfo bitmojiAppEventBase_;
    private long clientmojiCharCount_;
    private long clientmojiWordCount_;
    private String contentProviderCallingPackage_ = "";
    private String friendHash_ = "";
    private boolean isClientmoji_;
    private boolean isSharedOnFirstDay_;
    private long memoryKb_;
    private long position_;
    private int shareCategory_;
    private int stickerSearchCategory_;
    private String stickerSearchTerm_ = "";
    private String stickerShareAgent_ = "";
    private int stickerShareGesture_;
    private String stickerId_ = "";
    private int stickerSupertag_;
    private String stickerUuid_ = "";
    private String templateId_ = "";

    public StickerShareEvent() {
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            Object[] objects = new Object[]{"bitmojiAppEventBase_", "stickerId_", "shareCategory_", "stickerSearchCategory_", "stickerSupertag_", "templateId_", "stickerShareAgent_", "stickerShareGesture_", "friendHash_", "isSharedOnFirstDay_", "stickerSearchTerm_", "position_", "stickerUuid_", "isClientmoji_", "clientmojiWordCount_", "clientmojiCharCount_", "contentProviderCallingPackage_", "memoryKb_"};
            StickerShareEvent defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
        } else if (ordinal == 3) {
            return new StickerShareEvent();
        } else {
            if (ordinal == 4) {
                return new SettingsBuilder3();
            }
            if (ordinal != 5) {
                if (ordinal == 6) {
                    ProtoParser<StickerShareEvent> b2 = PARSER;
                    if (b2 == null) {
                        synchronized (StickerShareEvent.class) {
                            b2 = PARSER;
                            if (b2 == null) {
                                b2 = new LazyParser<>(DEFAULT_INSTANCE);
                                PARSER = b2;
                            }
                        }
                    }
                    return b2;
                }
                throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }
    }

    public static StickerShareEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        StickerShareEvent stickerShareEvent = new StickerShareEvent();
        DEFAULT_INSTANCE = stickerShareEvent;
        GeneratedMessageLite.registerDefaultInstance(StickerShareEvent.class, stickerShareEvent);
    }
}
