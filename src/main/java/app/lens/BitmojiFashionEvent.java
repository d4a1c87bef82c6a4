package app.lens;

public final class BitmojiFashionEvent extends GeneratedMessageLite<BitmojiFashionEvent, BitmojiFashionEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int BITMOJI_AVATAR_BUILDER_FLOW_MODE_FIELD_NUMBER = 4;
    public static final int BITMOJI_AVATAR_BUILDER_TRAIT_CATEGORY_FIELD_NUMBER = 5;
    public static final int BITMOJI_AVATAR_BUILDER_TYPE_FIELD_NUMBER = 6;
    public static final int BITMOJI_AVATAR_GENDER_FIELD_NUMBER = 7;
    public static final int BITMOJI_FASHION_OUTFIT_ACTION_TYPE_FIELD_NUMBER = 2;
    public static final int BITMOJI_OUTFIT_FIELD_NUMBER = 3;
    private static final BitmojiFashionEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiFashionEvent> PARSER;
    private ClientInfo bitmojiAppEventBase_;
    private int bitmojiAvatarBuilderFlowMode_;
    private int bitmojiAvatarBuilderTraitCategory_;
    private int bitmojiAvatarBuilderType_;
    private long bitmojiAvatarGender_;
    private int bitmojiFashionOutfitActionType_;
    private String bitmojiOutfit_ = "";

    static {
        BitmojiFashionEvent instance = new BitmojiFashionEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.k(BitmojiFashionEvent.class, instance);
    }

    public static BitmojiFashionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"bitmojiAppEventBase_", "bitmojiFashionOutfitActionType_", "", "bitmojiAvatarBuilderFlowMode_", "bitmojiAvatarBuilderTraitCategory_", "bitmojiAvatarBuilderType_", "bitmojiAvatarGender_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new BitmojiFashionEvent();
            case 4:
                return new BitmojiFashionEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<BitmojiFashionEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiFashionEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser3<>(DEFAULT_INSTANCE);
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
