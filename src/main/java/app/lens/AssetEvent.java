package app.lens;

public final class AssetEvent extends GeneratedMessageLite<AssetEvent, RequestBuilder5> {
    public static final int ASSET_ID_FIELD_NUMBER = 3;
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private static final AssetEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<AssetEvent> PARSER;
    private String assetId_;
    private KitEvent cameraKitEventBase_;

    static {
        AssetEvent assetEvent = new AssetEvent();
        DEFAULT_INSTANCE = assetEvent;
        GeneratedMessageLite.k(AssetEvent.class, assetEvent);
    }

    public AssetEvent() {
        this.assetId_ = "";
    }

    public static void setAssetId(AssetEvent instance, String value) {
        instance.getClass();
        value.getClass();
        instance.assetId_ = value;
    }

    public static void setCameraKitEventBase(AssetEvent instance, KitEvent value) {
        instance.getClass();
        instance.cameraKitEventBase_ = value;
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw lw, Object arg1, Object arg2) {
        ProtoParser lazyParser;
        switch (lw.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"cameraKitEventBase_", "assetId_"});
            case 3:
                return new AssetEvent();
            case 4:
                return new RequestBuilder5();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lazyParser = PARSER;
                if (lazyParser == null) {
                    synchronized (AssetEvent.class) {
                        lazyParser = PARSER;
                        if (lazyParser == null) {
                            lazyParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = lazyParser;
                        }
                    }
                }
                return lazyParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AssetEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AssetEvent getDefaultInstanceValue() {
        return DEFAULT_INSTANCE;
    }

    public static RequestBuilder5 newBuilder() {
        return (RequestBuilder5) DEFAULT_INSTANCE.n();
    }

    public String getAssetId() {
        return assetId_;
    }

    public KitEvent getCameraKitEventBase() {
        KitEvent kitEvent = cameraKitEventBase_;
        return kitEvent == null ? KitEvent.getDefaultInstanceAlias() : kitEvent;
    }
}
