package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class SpectaclesLogEvent extends k93<SpectaclesLogEvent, ListBuilder3> {
    public static final int ACTIVITY_LOG_FIELD_NUMBER = 4;
    public static final int ALS_LOG_FIELD_NUMBER = 5;
    public static final int BATTERY_LOG_FIELD_NUMBER = 6;
    public static final int CHARGE_LOG_FIELD_NUMBER = 7;
    private static final SpectaclesLogEvent DEFAULT_INSTANCE;
    private static volatile y97<SpectaclesLogEvent> PARSER = null;
    public static final int SPECTACLES_TRACKED_SERVER_EVENT_FIELD_NUMBER = 1;
    public static final int TIME_OF_CAPTURE_FIELD_NUMBER = 2;
    public static final int UTC_OFFSET_SECONDS_FIELD_NUMBER = 3;
    public static final int WEAR_LOG_FIELD_NUMBER = 8;
    private String activityLog_ = "";
    private String alsLog_ = "";
    private DeviceFrameInfo spectaclesTrackedServerEvent_;
    private long timeOfCapture_ = 0;
    private String batteryLog_ = "";
    private String chargeLog_ = "";
    private long utcOffsetSeconds_ = 0;
    private String wearLog_ = "";

    static {
        SpectaclesLogEvent defaultInstance = new SpectaclesLogEvent();
        DEFAULT_INSTANCE = defaultInstance;
        k93.k(SpectaclesLogEvent.class, defaultInstance);
    }

    public static SpectaclesLogEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(lw lwVar, Object obj, Object obj2) {
        switch (lwVar.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new g90(DEFAULT_INSTANCE, "", new Object[]{"spectaclesTrackedServerEvent_", "timeOfCapture_", "utcOffsetSeconds_", "activityLog_", "", "batteryLog_", "chargeLog_", "wearLog_"});
            case 3:
                return new SpectaclesLogEvent();
            case 4:
                return new ListBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                y97 parser = PARSER;
                if (parser == null) {
                    synchronized (SpectaclesLogEvent.class) {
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
}
