package app.lens;

import com.belrorix.camerakit.internal.MethodKind;

public final class MediaStallEvent extends ProtoMessageBase<MediaStallEvent, TxRequestWrapper> {
    public static final int ENTRY_EVENT_FIELD_NUMBER = 10;
    public static final int EXIT_EVENT_FIELD_NUMBER = 11;
    public static final int INITIAL_STALL_MS_FIELD_NUMBER = 7;
    public static final int MEDIA_DURATION_UNCHECKED_MS_FIELD_NUMBER = 6;
    public static final int MEDIA_TYPE_FIELD_NUMBER = 5;
    public static final int MEDIA_URL_FIELD_NUMBER = 3;
    private static volatile ProtoParser<MediaStallEvent> PARSER = null;
    public static final int PLAYER_SESSION_ID_FIELD_NUMBER = 2;
    public static final int SNAP_ID_UNCHECKED_FIELD_NUMBER = 4;
    public static final int SNAP_VIEW_INDEX_FIELD_NUMBER = 8;
    public static final int STORY_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int VIEW_TIME_MS_FIELD_NUMBER = 9;
    private static final MediaStallEvent DEFAULT_INSTANCE = new MediaStallEvent();
    private int entryEvent_;
    private int exitEvent_;
    private long initialStallMs_;
    private long mediaDurationUncheckedMs_;
    private int mediaType_;
    private long snapViewIndex_;
    private KitEventMessage storyKitEventBase_;
    private long viewTimeMs_;
    private String playerSessionId_ = "";
    private String mediaUrl_ = "";
    private String snapIdUnchecked_ = "";

    static {
        ProtoMessageBase.registerDefaultInstance(MediaStallEvent.class, DEFAULT_INSTANCE);
    }

    public static MediaStallEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object invokeMethod(MethodKind kind, Object obj, Object obj2) {
        ProtoParser<MediaStallEvent> parser;
        switch (kind.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"storyKitEventBase_", "playerSessionId_", "mediaUrl_", "snapIdUnchecked_", "mediaType_", "mediaDurationUncheckedMs_", "initialStallMs_", "snapViewIndex_", "viewTimeMs_", "entryEvent_", "exitEvent_"});
            case 3:
                return new MediaStallEvent();
            case 4:
                return new TxRequestWrapper();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<MediaStallEvent> current = PARSER;
                if (current != null) {
                    return current;
                }
                synchronized (MediaStallEvent.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new LazyParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
