package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensViewEvent extends GeneratedMessageLite<LensViewEvent, ConfigBuilder> {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensViewEvent DEFAULT_INSTANCE;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    private static volatile ProtoParser2<LensViewEvent> PARSER = null;
    public static final int VIEW_TIME_SEC_FIELD_NUMBER = 3;
    private KitEvent cameraKitEventBase_;
    private String lensId_ = "";
    private double viewTimeSec_;

    static {
        LensViewEvent lensViewEvent = new LensViewEvent();
        DEFAULT_INSTANCE = lensViewEvent;
        GeneratedMessageLite.registerDefaultInstance(LensViewEvent.class, lensViewEvent);
    }

    public static void setViewTimeSec(LensViewEvent lensViewEvent, double viewTimeSec) {
        lensViewEvent.viewTimeSec_ = viewTimeSec;
    }

    public static void setLensId(LensViewEvent lensViewEvent, String lensId) {
        lensViewEvent.getClass();
        lensId.getClass();
        lensViewEvent.lensId_ = lensId;
    }

    public static void setCameraKitEventBase(LensViewEvent lensViewEvent, KitEvent cameraKitEventBase) {
        lensViewEvent.getClass();
        lensViewEvent.cameraKitEventBase_ = cameraKitEventBase;
    }

    @Override
    public final Object dynamicMethod(lw lwVar, Object obj, Object obj2) {
        switch (lwVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"cameraKitEventBase_", "lensId_", "viewTimeSec_"});
            case 3:
                return new LensViewEvent();
            case 4:
                return new ConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser2<LensViewEvent> protoParser2 = PARSER;
                if (protoParser2 == null) {
                    synchronized (LensViewEvent.class) {
                        protoParser2 = PARSER;
                        if (protoParser2 == null) {
                            protoParser2 = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser2;
                        }
                    }
                }
                return protoParser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LensViewEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LensViewEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public double getViewTimeSec() {
        return this.viewTimeSec_;
    }

    public KitEvent getCameraKitEventBase() {
        KitEvent cameraKitEventBase = this.cameraKitEventBase_;
        return cameraKitEventBase == null ? KitEvent.getDefaultInstance() : cameraKitEventBase;
    }

    public String getLensId() {
        return this.lensId_;
    }
}
