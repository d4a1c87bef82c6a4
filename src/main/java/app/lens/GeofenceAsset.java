package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class GeofenceAsset extends MessageLiteBase<GeofenceAsset, LensFeatureSpec> {
    public static final int ASSET_FIELD_NUMBER = 1;
    public static final int GEOCIRCLE_FIELD_NUMBER = 2;
    private static volatile ProtoParser<GeofenceAsset> PARSER;
    public static final int USAGETYPE_FIELD_NUMBER = 3;
    private static final GeofenceAsset DEFAULT_INSTANCE = new GeofenceAsset();
    private ModelFileMessage asset_;
    private Object fence_;
    private int usageType_;
    private int fenceCase_ = 0;

    static {
        MessageLiteBase.registerDefaultInstance(GeofenceAsset.class, DEFAULT_INSTANCE);
    }

    @Override // app.lens.MessageLiteBase
    public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"fence_", "fenceCase_", "asset_", CircleProto.class, "usageType_"});
            case 3:
                return new GeofenceAsset();
            case 4:
                return new LensFeatureSpec();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (GeofenceAsset.class) {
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

    public static GeofenceAsset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
