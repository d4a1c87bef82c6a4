package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class MetricsBatch extends k93<MetricsBatch, LensConfigBuilder2> {
    public static final int METRICS_FIELD_NUMBER = 1;
    private static volatile ProtoParser<MetricsBatch> PARSER;
    private static final MetricsBatch DEFAULT_INSTANCE;
    private fy5<MetricRecord> metrics_;

    public MetricsBatch() {
        this.metrics_ = k93.q();
    }

    public static void addAllMetrics(final MetricsBatch metricsBatch, final Iterable iterable) {
        final fy5<MetricRecord> metrics_ = metricsBatch.metrics_;
        if (!((MutableListBase)metrics_).mutable) {
            final int size = metrics_.size();
            int n;
            if (size == 0) {
                n = 10;
            }
            else {
                n = size * 2;
            }
            metricsBatch.metrics_ = metrics_.o(n);
        }
        ProtoLists.addAll(iterable, metricsBatch.metrics_);
    }

    @Override
    public final Object g(final MessageMethod method, final Object o, final Object o2) {
        switch (method.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                ProtoParser<MetricsBatch> protoParser;
                if ((protoParser = MetricsBatch.PARSER) == null) {
                    synchronized (MetricsBatch.class) {
                        if ((protoParser = MetricsBatch.PARSER) == null) {
                            protoParser = new LazyParser<MetricsBatch>(MetricsBatch.DEFAULT_INSTANCE);
                            MetricsBatch.PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
            case 5: {
                return MetricsBatch.DEFAULT_INSTANCE;
            }
            case 4: {
                return new LensConfigBuilder2();
            }
            case 3: {
                return new MetricsBatch();
            }
            case 2: {
                return new g90(MetricsBatch.DEFAULT_INSTANCE, "", new Object[] { "metrics_", MetricRecord.class });
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    public static MetricsBatch getDefaultInstance() {
        return MetricsBatch.DEFAULT_INSTANCE;
    }

    public static LensConfigBuilder2 newBuilder() {
        return (LensConfigBuilder2)MetricsBatch.DEFAULT_INSTANCE.n();
    }

    static {
        final MetricsBatch defaultInstance = new MetricsBatch();
        k93.k(MetricsBatch.class, DEFAULT_INSTANCE = defaultInstance);
    }
}
