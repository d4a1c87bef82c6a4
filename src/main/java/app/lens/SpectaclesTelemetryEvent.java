package app.lens;

import com.belrorix.camerakit.internal.lw;

@SuppressWarnings("type.anno")
public final class SpectaclesTelemetryEvent extends
        GeneratedMessageLite<SpectaclesTelemetryEvent, TelemetryEventBuilder> {

    public static final int SPECTACLES_TEMPERATURE_TRACKED_SERVER_EVENT_FIELD_NUMBER = 1;
    private SpectaclesTemperatureTrackedServerEvent spectaclesTemperatureTrackedServerEvent_;

    public static final int TRANSFER_SESSION_ID_FIELD_NUMBER = 2;
    private String transferSessionId_ = "";

    public static final int TRANSFER_CHANNEL_FIELD_NUMBER = 3;
    private int transferChannel_;

    public static final int TRANSFER_TYPE_FIELD_NUMBER = 4;
    private int transferType_;

    public static final int WIFI_FREQUENCY_MHZ_FIELD_NUMBER = 5;
    private long wifiFrequencyMhz_;

    public static final int IS_CHARGING_FIELD_NUMBER = 6;
    private boolean isCharging_;

    public static final int DEVICE_BATTERY_FIELD_NUMBER = 7;
    private long deviceBattery_;

    public static final int DEVICE_STORAGE_FIELD_NUMBER = 8;
    private long deviceStorage_;

    public static final int DURATION_SEC_FIELD_NUMBER = 9;
    private double durationSec_;

    public static SpectaclesTelemetryEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            @SuppressWarnings("unused") lw method,
            @SuppressWarnings("unused") Object arg0, @SuppressWarnings("unused") Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "spectaclesTemperatureTrackedServerEvent_",
                        "transferSessionId_",
                        "transferChannel_",
                        "transferType_",
                        "wifiFrequencyMhz_",
                        "isCharging_",
                        "deviceBattery_",
                        "deviceStorage_",
                        "durationSec_",
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SpectaclesTelemetryEvent();
            }
            case 4: {
                return new TelemetryEventBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<SpectaclesTelemetryEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (SpectaclesTelemetryEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new LazyParser<SpectaclesTelemetryEvent>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final SpectaclesTelemetryEvent DEFAULT_INSTANCE;

    static {
        SpectaclesTelemetryEvent instance = new SpectaclesTelemetryEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(
                SpectaclesTelemetryEvent.class, DEFAULT_INSTANCE);
    }

    private static volatile ProtoParser<SpectaclesTelemetryEvent> PARSER;

}
