package app.lens;

public final class GalleryPickerMessage
extends GeneratedMessageLite<GalleryPickerMessage, SessionAdapter> {
    public static final int GALLERY_COLLECTION_CATEGORY_FIELD_NUMBER = 5;
    public static final int GALLERY_COLLECTION_ID_FIELD_NUMBER = 6;
    public static final int ITEM_POS_FIELD_NUMBER = 7;
    private static final GalleryPickerMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser<GalleryPickerMessage> PARSER;
    public static final int STORY_COUNT_FIELD_NUMBER = 8;
    public static final int WITH_FLASHBACK_FIELD_NUMBER = 1;
    public static final int WITH_MONTHLY_REVIEW_FIELD_NUMBER = 3;
    public static final int WITH_SPECS_FIELD_NUMBER = 4;
    public static final int WITH_TRIP_FIELD_NUMBER = 2;
    private long itemPos_;
    private long storyCount_;
    private boolean withFlashback_;
    private boolean withMonthlyReview_;
    private boolean withSpecs_;
    private boolean withTrip_;
    private String galleryCollectionCategory_ = "";
    private String galleryCollectionId_ = "";

    static {
        GalleryPickerMessage galleryPickerMessage = new GalleryPickerMessage();
        DEFAULT_INSTANCE = galleryPickerMessage;
        GeneratedMessageLite.registerDefaultInstance(GalleryPickerMessage.class, galleryPickerMessage);
    }

    public static GalleryPickerMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object object, Object object2) {
        switch (method.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"withFlashback_", "withTrip_", "withMonthlyReview_", "withSpecs_", "galleryCollectionCategory_", "galleryCollectionId_", "itemPos_", "storyCount_"});
            }
            case 3: {
                return new GalleryPickerMessage();
            }
            case 4: {
                return new SessionAdapter();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (GalleryPickerMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<GalleryPickerMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
}
