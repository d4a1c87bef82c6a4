package app.lens;

public final class CaptureEventMessage extends GeneratedMessageLite<CaptureEventMessage, CaptureEventBuilder> {
    public static final int AMBIENT_LIGHT_INTENSITY_FIELD_NUMBER = 6;
    public static final int BLE_CONNECTED_FIELD_NUMBER = 16;
    public static final int BUTTON_PRESS_TYPE_FIELD_NUMBER = 15;
    public static final int CONTENT_ID_FIELD_NUMBER = 2;
    public static final int DROPPED_FRAMES_VIN0_FIELD_NUMBER = 21;
    public static final int DROPPED_FRAMES_VIN1_FIELD_NUMBER = 22;
    public static final int EV_INDEX_END_FIELD_NUMBER = 12;
    public static final int EV_INDEX_START_FIELD_NUMBER = 11;
    public static final int FILE_TYPE_FIELD_NUMBER = 17;
    public static final int HEVC_MODE_FIELD_NUMBER = 19;
    public static final int IMAGE_SENSOR_CURRENT_AGC_FIELD_NUMBER = 10;
    public static final int IMAGE_SENSOR_CURRENT_DGC_FIELD_NUMBER = 9;
    public static final int MULTI_SNAP_COUNT_FIELD_NUMBER = 4;
    public static final int MULTI_SNAP_ID_FIELD_NUMBER = 3;
    public static final int MULTI_SNAP_INDEX_FIELD_NUMBER = 5;
    public static final int NORDIC_LAST_BOOT_SESSION_FIELD_NUMBER = 13;
    private static volatile ProtoParser<CaptureEventMessage> PARSER = null;
    public static final int SENSOR_BEGIN_TEMPERATURE_FIELD_NUMBER = 7;
    public static final int SENSOR_END_TEMPERATURE_FIELD_NUMBER = 8;
    public static final int SNAP_TIME_SEC_FIELD_NUMBER = 18;
    public static final int SPECTACLES_CONTENT_TRANSFER_SESSION_SERVER_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int TIME_OF_CAPTURE_FIELD_NUMBER = 14;
    public static final int UTC_OFFSET_SECONDS_FIELD_NUMBER = 20;
    private long ambientLightIntensity_;
    private boolean bleConnected_;
    private int buttonPressType_;
    private long droppedFramesVin0_;
    private long droppedFramesVin1_;
    private long evIndexEnd_;
    private long evIndexStart_;
    private int fileType_;
    private boolean hevcMode_;
    private long imageSensorCurrentAgc_;
    private long imageSensorCurrentDgc_;
    private long multiSnapCount_;
    private long multiSnapIndex_;
    private long nordicLastBootSession_;
    private long sensorBeginTemperature_;
    private long sensorEndTemperature_;
    private SpectaclesTelemetryEvent spectaclesContentTransferSessionServerEventBase_;
    private long timeOfCapture_;
    private long utcOffsetSeconds_;
    private double snapTimeSec_;
    private String contentId_ = "";
    private String multiSnapId_ = "";
    private static final CaptureEventMessage DEFAULT_INSTANCE = new CaptureEventMessage();

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfoTable(DEFAULT_INSTANCE, "", new Object[]{"spectaclesContentTransferSessionServerEventBase_", "contentId_", "multiSnapId_", "multiSnapCount_", "multiSnapIndex_", "ambientLightIntensity_", "sensorBeginTemperature_", "sensorEndTemperature_", "imageSensorCurrentDgc_", "imageSensorCurrentAgc_", "evIndexStart_", "evIndexEnd_", "nordicLastBootSession_", "timeOfCapture_", "buttonPressType_", "bleConnected_", "fileType_", "snapTimeSec_", "hevcMode_", "utcOffsetSeconds_", "droppedFramesVin0_", "droppedFramesVin1_"});
            case 3:
                return new CaptureEventMessage();
            case 4:
                return new CaptureEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<CaptureEventMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (CaptureEventMessage.class) {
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

    public static CaptureEventMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CaptureEventMessage.class, DEFAULT_INSTANCE);
    }
}
