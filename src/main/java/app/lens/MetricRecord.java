package app.lens;

import com.belrorix.camerakit.internal.InvalidProtocolBufferException;
import com.belrorix.camerakit.internal.MethodToInvoke;
import com.belrorix.camerakit.internal.MetricType;

public final class MetricRecord extends GeneratedMessageLite<MetricRecord, WvProtoType> {
    private static final MetricRecord DEFAULT_INSTANCE;
    private static volatile Parser<MetricRecord> PARSER;
    private Object metric_;
    private int metricCase_ = 0;
    private String name_ = "";
    private Timestamp timestamp_;

    public static final int COUNT_FIELD_NUMBER = 3;
    public static final int HISTOGRAM_FIELD_NUMBER = 5;
    public static final int LATENCY_MILLIS_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;

    static {
        MetricRecord instance = new MetricRecord();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.k(MetricRecord.class, instance);
    }

    public static WvProtoType newBuilder() {
        return (WvProtoType) DEFAULT_INSTANCE.n();
    }

    public static MetricRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.j(DEFAULT_INSTANCE, data);
    }

    public static MetricRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(MetricRecord record, String name) {
        record.getClass();
        name.getClass();
        record.name_ = name;
    }

    public static void setTimestamp(MetricRecord record, Timestamp value) {
        record.getClass();
        value.getClass();
        record.timestamp_ = value;
    }

    public static void setCount(MetricRecord record, long value) {
        record.metricCase_ = 3;
        record.metric_ = Long.valueOf(value);
    }

    public static void setLatencyMillis(MetricRecord record, long value) {
        record.metricCase_ = 4;
        record.metric_ = Long.valueOf(value);
    }

    public static void setHistogram(MetricRecord record, long value) {
        record.metricCase_ = 5;
        record.metric_ = Long.valueOf(value);
    }

    public String getName() {
        return name_;
    }

    public Timestamp getTimestamp() {
        Timestamp result = timestamp_;
        return result == null ? Timestamp.w() : result;
    }

    public long getCount() {
        if (metricCase_ == 3) {
            return ((Long) metric_).longValue();
        }
        return 0L;
    }

    public long getLatencyMillis() {
        if (metricCase_ == 4) {
            return ((Long) metric_).longValue();
        }
        return 0L;
    }

    public long getHistogram() {
        if (metricCase_ == 5) {
            return ((Long) metric_).longValue();
        }
        return 0L;
    }

    public MetricType getMetricCase() {
        int caseValue = metricCase_;
        if (caseValue == 0) {
            return MetricType.METRIC_NOT_SET;
        }
        if (caseValue == 3) {
            return MetricType.COUNT;
        }
        if (caseValue == 4) {
            return MetricType.LATENCY_MILLIS;
        }
        if (caseValue != 5) {
            return null;
        }
        return MetricType.HISTOGRAM;
    }

    @Override
    public final Object g(MethodToInvoke method, Object first, Object second) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] rawInfo = new Object[] {
                    "metric_",
                    "metricCase_",
                    "name_",
                    "timestamp_",
                };
                String info = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, rawInfo);
            }
            case 3:
                return new MetricRecord();
            case 4:
                return new WvProtoType();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<MetricRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (MetricRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                break;
        }
        throw new UnsupportedOperationException();
    }
}
