package app.lens;

import com.belrorix.camerakit.internal.DeviceDependentAssetType;
import com.belrorix.camerakit.internal.MethodToInvoke;
import com.belrorix.camerakit.internal.RequestTiming;

public final class AssetRequest extends GeneratedMessageLite<AssetRequest, LensStateBuilder> {
    public static final int ID_FIELD_NUMBER = 2;
    private static volatile ProtoParser<AssetRequest> PARSER;
    private String id_ = "";
    public static final int REQUEST_TIMING_FIELD_NUMBER = 3;
    private int requestTiming_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;

    private static final AssetRequest DEFAULT_INSTANCE = new AssetRequest();

    static {
        GeneratedMessageLite.registerDefaultInstance(AssetRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"type_", "", "requestTiming_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AssetRequest();
            case 4:
                return new LensStateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<AssetRequest> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (AssetRequest.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public DeviceDependentAssetType getType() {
        DeviceDependentAssetType type;
        int i = this.type_;
        if (i == 0) {
            type = DeviceDependentAssetType.DEVICE_DEPENDENT_ASSET_UNSET;
        } else if (i != 1) {
            type = null;
        } else {
            type = DeviceDependentAssetType.ASSET;
        }
        if (type == null) {
            type = DeviceDependentAssetType.UNRECOGNIZED;
        }
        return type;
    }

    public static AssetRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getId() {
        return this.id_;
    }

    public RequestTiming getRequestTiming() {
        RequestTiming timing = RequestTiming.forNumber(this.requestTiming_);
        if (timing == null) {
            timing = RequestTiming.UNRECOGNIZED;
        }
        return timing;
    }

}
