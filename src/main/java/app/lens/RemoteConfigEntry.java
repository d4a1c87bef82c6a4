package app.lens;

import com.belrorix.camerakit.internal.jv;
import com.belrorix.camerakit.internal.lw;

public final class RemoteConfigEntry extends GeneratedMessageLite<RemoteConfigEntry, LensRequestFactory> {

    public static final int CONFIG_ID_FIELD_NUMBER = 1;
    public static final int CONFIG_RULE_UUID_BYTES_FIELD_NUMBER = 5;
    public static final int DELETE_FIELD_NUMBER = 10;
    public static final int EXPERIMENT_ID_FIELD_NUMBER = 9;
    public static final int NAMESPACE_FIELD_NUMBER = 7;
    public static final int PRIORITY_FIELD_NUMBER = 6;
    public static final int SEQUENCE_ID_FIELD_NUMBER = 12;
    public static final int SERVE_PLATFORMS_FIELD_NUMBER = 11;
    public static final int STUDY_NAME_FIELD_NUMBER = 8;
    public static final int TARGETING_EXPRESSION_FIELD_NUMBER = 3;
    public static final int TTL_SECONDS_FIELD_NUMBER = 4;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final Converter<Integer, Object> servePlatforms_converter_ = new IntegerKeyedBase();
    private static final RemoteConfigEntry DEFAULT_INSTANCE = new RemoteConfigEntry();
    private static volatile ProtoParser<RemoteConfigEntry> PARSER = null;
    private boolean delete_;
    private int experimentId_;
    private int namespace_;
    private int priority_;
    private int sequenceId_;
    private int servePlatformsMemoizedSerializedSize;
    private TargetingExpression targetingExpression_;
    private long ttlSeconds_;
    private ValueMessage value_;
    private String configId_ = "";
    private jv configRuleUuidBytes_ = jv.l;
    private String studyName_ = "";
    private IntegerConsumer2 servePlatforms_ = GeneratedMessageLite.emptyIntList();



    public static RemoteConfigEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    public String getConfigId() {
        return this.configId_;
    }


    public ValueMessage getValue() {
        ValueMessage valueMessage = this.value_;
        return valueMessage == null ? ValueMessage.getDefaultValue() : valueMessage;
    }


    public boolean hasValue() {
        return this.value_ != null;
    }


    @Override
    public final Object dynamicMethod(lw method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"configId_", "value_", "targetingExpression_", "ttlSeconds_", "configRuleUuidBytes_", "priority_", "namespace_", "studyName_", "experimentId_", "delete_", "servePlatforms_", "sequenceId_"});
            case 3:
                return new RemoteConfigEntry();
            case 4:
                return new LensRequestFactory();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<RemoteConfigEntry> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (RemoteConfigEntry.class) {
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


    static {
        GeneratedMessageLite.registerDefaultInstance(RemoteConfigEntry.class, DEFAULT_INSTANCE);
    }
}
