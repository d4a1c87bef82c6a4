package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class MetricsReport extends GeneratedMessageLite<MetricsReport, MetricsReportBuilder> {
    private static final MetricsReport DEFAULT_INSTANCE;
    public static final int METRICS_FIELD_NUMBER = 1;
    private static volatile ProtoParser<MetricsReport> PARSER;
    private MetricsBatch metrics_;

    static {
        MetricsReport metricsReport = new MetricsReport();
        DEFAULT_INSTANCE = metricsReport;
        GeneratedMessageLite.k(MetricsReport.class, metricsReport);
    }

    public static void setMetrics(MetricsReport message, MetricsBatch metrics) {
        // Rejects a null value
        metrics.getClass();
        message.metrics_ = metrics;
    }

    @Override
    public final Object dispatch(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"metrics_"});
            case 3:
                return new MetricsReport();
            case 4:
                return new MetricsReportBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<MetricsReport> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (MetricsReport.class) {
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

    public static MetricsReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MetricsReport defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MetricsReportBuilder newBuilder() {
        return (MetricsReportBuilder) DEFAULT_INSTANCE.n();
    }
}
