package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;
import com.belrorix.camerakit.internal.ServiceArea;
import java.util.Iterator;

@SuppressWarnings("all")
public final class SyncRequest extends ProtoMessage<SyncRequest, SyncRequestBuilder> {
    private int appState_;
    private int cofSyncExecutionDelayFromStartupMs_;
    private int cofSyncTriggerDelayFromStartupMs_;
    private NetworkState connectivity_;
    private DecoderAvailability decoderEncoderAvailability_;
    private boolean deltaSync_;
    private int instrumentation_;
    private boolean isLogout_;
    private boolean isUnAuthorized_;
    private long lastSuccessfulSync_;
    private int lenscoreVersion_;
    private int maxVideoHeightPx_;
    private int maxVideoWidthPx_;
    private int namespacesMemoizedSerializedSize;
    private int screenHeight_;
    private int screenWidth_;
    private long syncTriggerTime_;
    private int triggerEventType_;
    private String configResultsEtag_ = "";
    private IntegerConsumer2 namespaces_ = ProtoMessage.emptyIntList();
    private String ghostId_ = "";
    private String countryCode_ = "";
    private MessageList<NameValue> benchmarkResults_ = ProtoMessage.emptyList();
    private String userAgent_ = "";
    private String locale_ = "";
    private String deviceId_ = "";
    private String userId_ = "";
    private String clientIp_ = "";
    private String appLocale_ = "";
    private String packageInstaller_ = "";
    private String syncTriggerBlizzardSessionId_ = "";
    private String syncExecutionBlizzardSessionId_ = "";
    private String snapkitAppId_ = "";
    public static final int CONFIG_RESULTS_ETAG_FIELD_NUMBER = 1;
    public static final int NAMESPACES_FIELD_NUMBER = 2;
    public static final int GHOST_ID_FIELD_NUMBER = 3;
    public static final int COUNTRY_CODE_FIELD_NUMBER = 4;
    public static final int SCREEN_WIDTH_FIELD_NUMBER = 5;
    public static final int SCREEN_HEIGHT_FIELD_NUMBER = 6;
    public static final int CONNECTIVITY_FIELD_NUMBER = 7;
    public static final int MAX_VIDEO_WIDTH_PX_FIELD_NUMBER = 8;
    public static final int MAX_VIDEO_HEIGHT_PX_FIELD_NUMBER = 9;
    public static final int BENCHMARK_RESULTS_FIELD_NUMBER = 10;
    public static final int DELTA_SYNC_FIELD_NUMBER = 11;
    public static final int USER_AGENT_FIELD_NUMBER = 12;
    public static final int TRIGGER_EVENT_TYPE_FIELD_NUMBER = 13;
    public static final int APP_STATE_FIELD_NUMBER = 14;
    public static final int LOCALE_FIELD_NUMBER = 15;
    public static final int DEVICE_ID_FIELD_NUMBER = 16;
    public static final int USER_ID_FIELD_NUMBER = 17;
    public static final int CLIENT_IP_FIELD_NUMBER = 18;
    public static final int ISUNAUTHORIZED_FIELD_NUMBER = 19;
    public static final int APP_LOCALE_FIELD_NUMBER = 20;
    public static final int INSTRUMENTATION_FIELD_NUMBER = 21;
    public static final int LAST_SUCCESSFUL_SYNC_FIELD_NUMBER = 22;
    public static final int IS_LOGOUT_FIELD_NUMBER = 23;
    public static final int PACKAGE_INSTALLER_FIELD_NUMBER = 24;
    public static final int SYNC_TRIGGER_BLIZZARD_SESSION_ID_FIELD_NUMBER = 25;
    public static final int SYNC_EXECUTION_BLIZZARD_SESSION_ID_FIELD_NUMBER = 26;
    public static final int COF_SYNC_TRIGGER_DELAY_FROM_STARTUP_MS_FIELD_NUMBER = 27;
    public static final int COF_SYNC_EXECUTION_DELAY_FROM_STARTUP_MS_FIELD_NUMBER = 28;
    public static final int SYNC_TRIGGER_TIME_FIELD_NUMBER = 29;
    public static final int DECODER_ENCODER_AVAILABILITY_FIELD_NUMBER = 30;
    public static final int SNAPKIT_APP_ID_FIELD_NUMBER = 31;
    public static final int LENSCORE_VERSION_FIELD_NUMBER = 32;
    private static volatile ProtoParser<SyncRequest> PARSER;
    private static final ValueConverter<Integer, ServiceArea> namespaces_converter_ = new NamespaceConverter();
    private static final SyncRequest DEFAULT_INSTANCE = new SyncRequest();

    static {
        ProtoMessage.registerDefaultInstance(SyncRequest.class, DEFAULT_INSTANCE);
    }

    public SyncRequest() {
    }

    public static void setLenscoreVersion(SyncRequest syncRequest, int i) {
        syncRequest.lenscoreVersion_ = i;
    }

    public static void addAllNamespaces(SyncRequest syncRequest, Iterable iterable) {
        IntegerConsumer2 namespaces = syncRequest.namespaces_;
        if (!((MutableListBase) namespaces).mutable) {
            IntegerList list = (IntegerList) namespaces;
            int size = list.size;
            syncRequest.namespaces_ = list.withCapacity(size == 0 ? 10 : size * 2);
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            IntegerConsumer2 current = syncRequest.namespaces_;
            int number = ((ServiceArea) it.next()).getNumber();
            ((IntegerList) current).addInt(number);
        }
    }

    public static void setSnapkitAppId(SyncRequest syncRequest, String str) {
        syncRequest.getClass();
        str.getClass();
        syncRequest.snapkitAppId_ = str;
    }

    public static void setDeltaSync(SyncRequest syncRequest, boolean z) {
        syncRequest.deltaSync_ = z;
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"configResultsEtag_", "namespaces_", "ghostId_", "countryCode_", "screenWidth_",
                        "screenHeight_", "connectivity_", "maxVideoWidthPx_", "maxVideoHeightPx_",
                        "benchmarkResults_", NameValue.class, "deltaSync_", "userAgent_", "triggerEventType_",
                        "appState_", "locale_", "deviceId_", "userId_", "clientIp_", "isUnAuthorized_",
                        "appLocale_", "instrumentation_", "lastSuccessfulSync_", "isLogout_", "packageInstaller_",
                        "syncTriggerBlizzardSessionId_", "syncExecutionBlizzardSessionId_",
                        "cofSyncTriggerDelayFromStartupMs_", "cofSyncExecutionDelayFromStartupMs_",
                        "syncTriggerTime_", "decoderEncoderAvailability_", "snapkitAppId_", "lenscoreVersion_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new SyncRequest();
            case 4:
                return new SyncRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<SyncRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SyncRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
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

    public static SyncRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SyncRequest instance() {
        return DEFAULT_INSTANCE;
    }

    public static SyncRequestBuilder newBuilder() {
        return (SyncRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
