package app.lens;

public final class CameraRecordingEvent extends GeneratedMessageLite<CameraRecordingEvent, RequestBuilder4> {
    public static final int CAMERA_FIELD_NUMBER = 3;
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private static final CameraRecordingEvent DEFAULT_INSTANCE;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    public static final int MEDIA_TYPE_FIELD_NUMBER = 4;
    private static volatile ProtoParser<CameraRecordingEvent> PARSER;
    public static final int RECORDING_TIME_SEC_FIELD_NUMBER = 5;
    private int camera_;
    private KitEvent cameraKitEventBase_;
    private int mediaType_;
    private double recordingTimeSec_;
    private String lensId_ = "";

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"cameraKitEventBase_", "lensId_", "camera_", "mediaType_", "recordingTimeSec_"});
            case 3:
                return new CameraRecordingEvent();
            case 4:
                return new RequestBuilder4();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<CameraRecordingEvent> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (CameraRecordingEvent.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static CameraRecordingEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        CameraRecordingEvent cameraRecordingEvent = new CameraRecordingEvent();
        DEFAULT_INSTANCE = cameraRecordingEvent;
        GeneratedMessageLite.registerDefaultInstance(CameraRecordingEvent.class, cameraRecordingEvent);
    }

    public static void setRecordingTimeSec(CameraRecordingEvent cameraRecordingEvent, double value) {
        cameraRecordingEvent.recordingTimeSec_ = value;
    }

    public static void setMediaType(CameraRecordingEvent cameraRecordingEvent, com.belrorix.camerakit.internal.fn6 value) {
        cameraRecordingEvent.getClass();
        cameraRecordingEvent.mediaType_ = value.a();
    }

    public static void setCamera(CameraRecordingEvent cameraRecordingEvent, com.belrorix.camerakit.internal.nm6 value) {
        cameraRecordingEvent.getClass();
        cameraRecordingEvent.camera_ = value.a();
    }

    public static void setLensId(CameraRecordingEvent cameraRecordingEvent, String value) {
        cameraRecordingEvent.getClass();
        value.getClass();
        cameraRecordingEvent.lensId_ = value;
    }

    public static void setCameraKitEventBase(CameraRecordingEvent cameraRecordingEvent, KitEvent value) {
        cameraRecordingEvent.getClass();
        cameraRecordingEvent.cameraKitEventBase_ = value;
    }

    public static RequestBuilder4 newBuilder() {
        return (RequestBuilder4) DEFAULT_INSTANCE.createBuilder();
    }

    public static CameraRecordingEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public KitEvent getCameraKitEventBase() {
        return this.cameraKitEventBase_ == null ? KitEvent.getDefaultInstanceAlias() : this.cameraKitEventBase_;
    }

    public String getLensId() {
        return this.lensId_;
    }

    public com.belrorix.camerakit.internal.fn6 getMediaType() {
        com.belrorix.camerakit.internal.fn6 forNumber = com.belrorix.camerakit.internal.fn6.a(this.mediaType_);
        return forNumber == null ? com.belrorix.camerakit.internal.fn6.UNRECOGNIZED : forNumber;
    }

    public double getRecordingTimeSec() {
        return this.recordingTimeSec_;
    }

    public com.belrorix.camerakit.internal.nm6 getCamera() {
        com.belrorix.camerakit.internal.nm6 forNumber = com.belrorix.camerakit.internal.nm6.a(this.camera_);
        return forNumber == null ? com.belrorix.camerakit.internal.nm6.UNRECOGNIZED : forNumber;
    }
}
