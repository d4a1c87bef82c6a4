package app.lens;

import com.belrorix.camerakit.internal.lw;
import com.belrorix.camerakit.internal.tp6;

public final class KitClientInfo extends GeneratedMessageLite<KitClientInfo, FeatureBuilder2> {
    public static final int CLIENT_SEQUENCE_ID_FIELD_NUMBER = 9;
    public static final int IP_ADDRESS_FIELD_NUMBER = 4;
    public static final int IS_APP_PRERELEASE_FIELD_NUMBER = 15;
    public static final int KIT_APP_ID_FIELD_NUMBER = 16;
    public static final int KIT_CLIENT_TIMESTAMP_MILLIS_FIELD_NUMBER = 8;
    public static final int KIT_PLUGIN_TYPE_FIELD_NUMBER = 18;
    public static final int KIT_SESSION_ID_FIELD_NUMBER = 17;
    public static final int KIT_USER_AGENT_FIELD_NUMBER = 3;
    public static final int KIT_VARIANT_FIELD_NUMBER = 6;
    public static final int KIT_VARIANT_VERSION_FIELD_NUMBER = 7;
    public static final int LOCALE_FIELD_NUMBER = 2;
    public static final int MAX_CLIENT_SEQUENCE_ID_ON_INSTANCE_FIELD_NUMBER = 10;
    public static final int OAUTH_CLIENT_ID_FIELD_NUMBER = 1;
    public static final int OS_MINOR_VERSION_FIELD_NUMBER = 5;
    private static final KitClientInfo DEFAULT_INSTANCE = new KitClientInfo();
    private static volatile ProtoParser<KitClientInfo> PARSER = null;
    public static final int RUNNING_IN_SIMULATOR_FIELD_NUMBER = 14;
    public static final int RUNNING_IN_TESTS_FIELD_NUMBER = 13;
    public static final int RUNNING_WITH_DEBUGGER_ATTACHED_FIELD_NUMBER = 12;
    public static final int TARGET_ARCHITECTURE_FIELD_NUMBER = 11;
    private long clientSequenceId_;
    private boolean isAppPrerelease_;
    private long kitClientTimestampMillis_;
    private int kitPluginType_;
    private int kitVariant_;
    private long maxClientSequenceIdOnInstance_;
    private boolean runningInSimulator_;
    private boolean runningInTests_;
    private boolean runningWithDebuggerAttached_;
    private String oauthClientId_ = "";
    private String locale_ = "";
    private String kitUserAgent_ = "";
    private String ipAddress_ = "";
    private String osMinorVersion_ = "";
    private String kitVariantVersion_ = "";
    private String targetArchitecture_ = "";
    private String kitAppId_ = "";
    private String kitSessionId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(KitClientInfo.class, DEFAULT_INSTANCE);
    }

    public static FeatureBuilder2 newBuilder() {
        return (FeatureBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKitClientTimestampMillis(KitClientInfo kitClientInfo, long j) {
        kitClientInfo.kitClientTimestampMillis_ = j;
    }

    public static void setKitVariant(KitClientInfo kitClientInfo, tp6 tp6Var) {
        kitClientInfo.getClass();
        kitClientInfo.kitVariant_ = tp6Var.a();
    }

    public static void setKitVariantVersion(KitClientInfo kitClientInfo, String str) {
        kitClientInfo.getClass();
        str.getClass();
        kitClientInfo.kitVariantVersion_ = str;
    }

    public static void setLocale(KitClientInfo kitClientInfo, String str) {
        kitClientInfo.getClass();
        str.getClass();
        kitClientInfo.locale_ = str;
    }

    public static void setOauthClientId(KitClientInfo kitClientInfo, String str) {
        kitClientInfo.getClass();
        str.getClass();
        kitClientInfo.oauthClientId_ = str;
    }

    @Override
    public final Object dynamicMethod(lw lwVar, Object obj, Object obj2) {
        switch (lwVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"oauthClientId_", "locale_", "kitUserAgent_", "ipAddress_", "osMinorVersion_", "kitVariant_", "kitVariantVersion_", "kitClientTimestampMillis_", "clientSequenceId_", "maxClientSequenceIdOnInstance_", "targetArchitecture_", "runningWithDebuggerAttached_", "runningInTests_", "runningInSimulator_", "isAppPrerelease_", "", "", "kitPluginType_"});
            case 3:
                return new KitClientInfo();
            case 4:
                return new FeatureBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<KitClientInfo> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (KitClientInfo.class) {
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

    public long getKitClientTimestampMillis() {
        return this.kitClientTimestampMillis_;
    }

    public static KitClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KitClientInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
