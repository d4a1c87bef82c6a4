package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class ShopProductEvent extends GeneratedMessageLite<ShopProductEvent, ProtoBuilder5> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private ClientInfo bitmojiAppEventBase_;
    public static final int SHOP_SESSION_ID_FIELD_NUMBER = 2;
    private String shopSessionId_ = "";
    public static final int PRODUCT_ID_FIELD_NUMBER = 3;
    private String productId_ = "";
    private static volatile Parser<ShopProductEvent> PARSER;

    @Override
    public final Object dynamicMethod(lw method, Object argument, Object extra) {
        switch(method.ordinal()) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_", "shopSessionId_", "productId_"});
            case 3:
                return new ShopProductEvent();
            case 4:
                return new ProtoBuilder5();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser p;
                if ((p = PARSER) == null) {
                    synchronized(ShopProductEvent.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }

                return p;
            case 0:
                return (byte)1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ShopProductEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ShopProductEvent instance = new ShopProductEvent();
        registerDefaultInstance(ShopProductEvent.class, instance);
        DEFAULT_INSTANCE = instance;
    }

    private static final ShopProductEvent DEFAULT_INSTANCE;
}
