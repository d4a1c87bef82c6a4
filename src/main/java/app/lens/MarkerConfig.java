package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class MarkerConfig extends GeneratedMessageLite<MarkerConfig, LensMessageBuilder> {
    public static final int FILTERWEIGHTS_FIELD_NUMBER = 5;
    public static final int GPSSTABILIZATIONWAITMS_FIELD_NUMBER = 3;
    public static final int LIGHTINGCONDITION_FIELD_NUMBER = 7;
    public static final int MAXDISTANCEFROMLOCATIONMETERS_FIELD_NUMBER = 2;
    public static final int METADATA_FIELD_NUMBER = 1;
    public static final int MINMARKERSWITCHINTERVALMS_FIELD_NUMBER = 6;
    public static final int MODERATIONMARKERDISTANCETHRESHOLDMETERS_FIELD_NUMBER = 4;
    private static final MarkerConfig DEFAULT_INSTANCE;
    private static volatile ProtoParser<MarkerConfig> PARSER;
    private LensWeights filterWeights_;
    private int gpsStabilizationWaitMs_;
    private int maxDistanceFromLocationMeters_;
    private int minMarkerSwitchIntervalMs_;
    private int moderationMarkerDistanceThresholdMeters_;
    private ProtobufList<GeofenceAsset> metadata_ = GeneratedMessageLite.emptyProtobufList();
    private String lightingCondition_ = "";

    public MarkerConfig() {
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"metadata_", GeofenceAsset.class, "maxDistanceFromLocationMeters_", "gpsStabilizationWaitMs_", "moderationMarkerDistanceThresholdMeters_", "filterWeights_", "minMarkerSwitchIntervalMs_", "lightingCondition_"};
                MarkerConfig defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new MarkerConfig();
            case 4:
                return new LensMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<MarkerConfig> b2 = PARSER;
                if (b2 == null) {
                    synchronized (MarkerConfig.class) {
                        b2 = PARSER;
                        if (b2 == null) {
                            b2 = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = b2;
                        }
                    }
                }
                return b2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static MarkerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MarkerConfig newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        MarkerConfig markerConfig = new MarkerConfig();
        DEFAULT_INSTANCE = markerConfig;
        GeneratedMessageLite.registerDefaultInstance(MarkerConfig.class, markerConfig);
    }
}
