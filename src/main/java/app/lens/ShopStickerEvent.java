package app.lens;

public final class ShopStickerEvent extends k93<ShopStickerEvent, ShopStickerEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile y97<ShopStickerEvent> PARSER = null;
    public static final int PRIMARY_FRIEND_HASH_FIELD_NUMBER = 5;
    public static final int PRODUCT_ID_FIELD_NUMBER = 3;
    public static final int SECONDARY_FRIEND_HASH_FIELD_NUMBER = 6;
    public static final int SHOP_SESSION_ID_FIELD_NUMBER = 2;
    public static final int STICKER_ID_FIELD_NUMBER = 4;

    static {
        ShopStickerEvent defaultInstance = new ShopStickerEvent();
        DEFAULT_INSTANCE = defaultInstance;
        k93.k(ShopStickerEvent.class, defaultInstance);
    }

    private ClientInfo bitmojiAppEventBase_;
    private String shopSessionId_ = "";
    private String productId_ = "";
    private String stickerId_ = "";
    private String primaryFriendHash_ = "";
    private String secondaryFriendHash_ = "";

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new g90(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_", "shopSessionId_", "productId_", "stickerId_", "primaryFriendHash_", "secondaryFriendHash_"});
            case 3:
                return new ShopStickerEvent();
            case 4:
                return new ShopStickerEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                y97<ShopStickerEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (ShopStickerEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new g92<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ShopStickerEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ShopStickerEvent DEFAULT_INSTANCE;
}
