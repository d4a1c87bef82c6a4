package app.lens;

import java.util.List;

public final class CameraConfigResponse extends
        GeneratedMessageLite<CameraConfigResponse, CameraConfigResponseBuilder> {
    private static volatile MessageParser<CameraConfigResponse> PARSER;
    private static final CameraConfigResponse DEFAULT_INSTANCE = new CameraConfigResponse();
    public static final int CONFIG_RESULTS_FIELD_NUMBER = 1;
    private ProtobufList<RemoteConfigEntry> configResults_ =
            emptyProtobufList();
    public static final int CONFIG_RESULTS_ETAG_FIELD_NUMBER = 2;
    private String configResultsEtag_ = "";
    public static final int BENCHMARK_REQUEST_FIELD_NUMBER = 3;
    private ExpiringBenchmarkNames benchmarkRequest_;
    public static final int FULL_RESULTS_FIELD_NUMBER = 4;
    private boolean fullResults_;
    public static final int AB_RESULT_CHECKSUM_FIELD_NUMBER = 5;
    private int abResultChecksum_;
    public static final int ISO3166_ALPHA2_COUNTRY_CODE_FROM_REQUEST_IP_FIELD_NUMBER = 6;
    private String iso3166Alpha2CountryCodeFromRequestIp_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CameraConfigResponse.class, DEFAULT_INSTANCE);
    }

    // Generated-message operations, selected by the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"configResults_", RemoteConfigEntry.class, "configResultsEtag_", "benchmarkRequest_",
                        "fullResults_", "abResultChecksum_", "iso3166Alpha2CountryCodeFromRequestIp_"};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new CameraConfigResponse();
            case 4:
                return new CameraConfigResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (CameraConfigResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public List<RemoteConfigEntry> getConfigResultsList() {
        return this.configResults_;
    }

    public static CameraConfigResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CameraConfigResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
