package app.lens;

import com.belrorix.camerakit.internal.lw;
import com.belrorix.camerakit.internal.pm6;
import com.belrorix.camerakit.internal.pn6;
import com.belrorix.camerakit.internal.vm6;

public final class KitEvent extends GeneratedMessageLite<KitEvent, DefaultRequestBuilder> {

    private static final KitEvent DEFAULT_INSTANCE;
    public static final int KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int DEVICE_CLUSTER_FIELD_NUMBER = 2;
    public static final int CAMERA_KIT_VERSION_FIELD_NUMBER = 3;
    public static final int LENS_CORE_VERSION_FIELD_NUMBER = 4;
    public static final int DEVICE_MODEL_FIELD_NUMBER = 5;
    public static final int CAMERA_KIT_VARIANT_FIELD_NUMBER = 6;
    public static final int CAMERA_KIT_FLAVOR_FIELD_NUMBER = 7;
    public static final int APP_ID_FIELD_NUMBER = 8;
    public static final int DEVICE_CONNECTIVITY_FIELD_NUMBER = 9;
    public static final int SESSION_ID_FIELD_NUMBER = 10;
    private static volatile ProtoParser<KitEvent> PARSER;
    private KitClientInfo kitEventBase_;
    private long deviceCluster_;
    private int deviceConnectivity_;
    private int cameraKitVariant_;
    private int cameraKitFlavor_;
    private String cameraKitVersion_ = "";
    private String lensCoreVersion_ = "";
    private String deviceModel_ = "";
    private String appId_ = "";
    private String sessionId_ = "";

    public static KitEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DefaultRequestBuilder newBuilder() {
        return (DefaultRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public KitClientInfo getKitEventBase() {
        KitClientInfo value = kitEventBase_;
        return value == null ? KitClientInfo.defaultInstance() : value;
    }

    @Override
    public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldNames = new Object[] {
                        "kitEventBase_", "deviceCluster_", "cameraKitVersion_", "lensCoreVersion_",
                        "deviceModel_", "cameraKitVariant_", "cameraKitFlavor_", "appId_", "deviceConnectivity_",
                        "sessionId_"};
                String info = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, fieldNames);
            case 3:
                return new KitEvent();
            case 4:
                return new DefaultRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily created parser, double-checked
                ProtoParser<KitEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (KitEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public static void setKitEventBase(KitEvent event, KitClientInfo value) {
        event.getClass();
        event.kitEventBase_ = value;
    }

    public static void setDeviceCluster(KitEvent event, long value) {
        event.deviceCluster_ = value;
    }

    public static void setCameraKitVersion(KitEvent event, String value) {
        event.getClass();
        value.getClass();
        event.cameraKitVersion_ = value;
    }

    public static void setLensCoreVersion(KitEvent event, String value) {
        event.getClass();
        value.getClass();
        event.lensCoreVersion_ = value;
    }

    public static void setDeviceModel(KitEvent event, String value) {
        event.getClass();
        value.getClass();
        event.deviceModel_ = value;
    }

    public static void setCameraKitVariant(KitEvent event, pn6 value) {
        event.getClass();
        event.cameraKitVariant_ = value.a();
    }

    public static void setCameraKitFlavor(KitEvent event, vm6 value) {
        event.getClass();
        event.cameraKitFlavor_ = value.a();
    }

    public static void setAppId(KitEvent event, String value) {
        event.getClass();
        value.getClass();
        event.appId_ = value;
    }

    public static void setDeviceConnectivity(KitEvent event, pm6 value) {
        event.getClass();
        event.deviceConnectivity_ = value.a();
    }

    public static void setSessionId(KitEvent event, String value) {
        event.getClass();
        value.getClass();
        event.sessionId_ = value;
    }

    static {
        DEFAULT_INSTANCE = new KitEvent();
        GeneratedMessageLite.registerDefaultInstance(KitEvent.class, DEFAULT_INSTANCE);
    }

    public static KitEvent getDefaultInstanceAlias() {
        return DEFAULT_INSTANCE;
    }
}
