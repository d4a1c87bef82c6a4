package app.lens;

import com.belrorix.camerakit.internal.ProtoMethod;

public final class CollectionCounts extends ProtoMessage<CollectionCounts, CollectionCountsBuilder> {
    public static final int ACTIVATION_TIME_UTC_FIELD_NUMBER = 4;
    public static final int EXPIRATION_TIME_UTC_FIELD_NUMBER = 5;
    public static final int GALLERY_COLLECTION_CATEGORY_FIELD_NUMBER = 3;
    public static final int GALLERY_COLLECTION_ID_FIELD_NUMBER = 6;
    public static final int GROUP_COUNT_FIELD_NUMBER = 1;
    private static volatile ProtoParser<CollectionCounts> PARSER;
    public static final int SNAP_COUNT_FIELD_NUMBER = 2;
    private static final CollectionCounts DEFAULT_INSTANCE = new CollectionCounts();
    private long activationTimeUtc_;
    private long expirationTimeUtc_;
    private long groupCount_;
    private long snapCount_;
    private String galleryCollectionCategory_ = "";
    private String galleryCollectionId_ = "";

    static {
        ProtoMessage.registerDefaultInstance(CollectionCounts.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object newMessageInfo(ProtoMethod method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"groupCount_", "snapCount_", "galleryCollectionCategory_", "activationTimeUtc_", "expirationTimeUtc_", "galleryCollectionId_"});
            case 3:
                return new CollectionCounts();
            case 4:
                return new CollectionCountsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<CollectionCounts> parser = PARSER;
                if (parser == null) {
                    synchronized (CollectionCounts.class) {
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

    public static CollectionCounts getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
