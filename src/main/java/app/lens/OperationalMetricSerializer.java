package app.lens;

import com.belrorix.camerakit.internal.hu0;
import com.belrorix.camerakit.internal.xw;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

public final class OperationalMetricSerializer implements Serializer {
    public static final OperationalMetricSerializer INSTANCE;

    public final MetricRecord toProto(CustomDimensionEvent value) {
        Preconditions6.checkNotNullParameter(value, "value");
        KEventBuilderExternal newBuilder = MetricRecord.newBuilder();

        String name =
                value.dimensions.size() >= 2
                        ? value.getEventName()
                                + "."
                                + IterableExt.joinToString$default(
                                        value.dimensions,
                                        ".",
                                        null,
                                        null,
                                        0,
                                        null,
                                        null,
                                        62,
                                        null)
                        : value.getEventName();
        newBuilder.copyOnWrite();
        MetricRecord.setName((MetricRecord) newBuilder.instance, name);
        long timestamp = value.getTimestamp();
        KEventBuilderExternal newBuilder2 = Timestamp.newBuilder();
        Preconditions6.checkNotNullExpressionValue(newBuilder2, "");
        long seconds = timestamp / 1000L;
        newBuilder2.copyOnWrite();
        Timestamp.setSeconds((Timestamp) newBuilder2.instance, seconds);
        int nanos = (int) (timestamp % 1000L * 1000000L);
        newBuilder2.copyOnWrite();
        Timestamp.setNanos((Timestamp) newBuilder2.instance, nanos);
        GeneratedMessageLite build = newBuilder2.build();
        Preconditions6.checkNotNullExpressionValue(
                build, "Timestamp.newBuilder().l\u2026.toInt()\n    it\n}.build()");
        Timestamp kEvent = (Timestamp) build;
        newBuilder.copyOnWrite();
        MetricRecord.setTimestamp((MetricRecord) newBuilder.instance, kEvent);

        if (value instanceof CounterMetric) {
            long count = ((CounterMetric) value).value;
            newBuilder.copyOnWrite();
            MetricRecord.setCount((MetricRecord) newBuilder.instance, count);
        } else if (value instanceof TimerMetric) {
            long latencyMillis = ((TimerMetric) value).value;
            newBuilder.copyOnWrite();
            MetricRecord.setLatencyMillis((MetricRecord) newBuilder.instance, latencyMillis);
        } else if (value instanceof HistogramMetric) {
            long histogram = ((HistogramMetric) value).value;
            newBuilder.copyOnWrite();
            MetricRecord.setHistogram((MetricRecord) newBuilder.instance, histogram);
        }

        GeneratedMessageLite build2 = newBuilder.build();
        Preconditions6.checkNotNullExpressionValue(
                build2, "MessageLiteOperationalMe\u2026  }\n            }.build()");

        MetricRecord metricRecord = (MetricRecord) build2;
        return metricRecord;
    }

    @Override
    public void write(Object value, OutputStream stream) throws IOException {
        CustomDimensionEvent customDimensionEvent = (CustomDimensionEvent) value;
        Preconditions6.checkNotNullParameter(customDimensionEvent, "value");
        Preconditions6.checkNotNullParameter(stream, "outputStream");
        toProto(customDimensionEvent).writeTo(stream);
    }

    @Override
    public Object read(byte[] byteArray) {
        try {
            Preconditions6.checkNotNullParameter(byteArray, "byteArray");
            if (byteArray.length == 0) {
                throw new IOException("Cannot parse OperationalMetric from an empty bytes array");
            }

            try {
                MetricRecord messageLiteOperationalMetric = MetricRecord.parseFrom(byteArray);
                Preconditions6.checkNotNullExpressionValue(
                        messageLiteOperationalMetric, "operationalMetric");
                String name = messageLiteOperationalMetric.getName();
                Preconditions6.checkNotNullExpressionValue(name, "operationalMetric.name");
                List split$default =
                        StringExt.split$default(name, new String[] {"."}, false, 0, 6, null);
                // An even number of parts means the event name itself contains a dot
                int nameOffset;
                if ((split$default.size() - 1) % 2 == 0) {
                    nameOffset = 0;
                } else {
                    nameOffset = 1;
                }
                int namePartCount = nameOffset + 1;
                String eventName =
                        IterableExt.joinToString$default(
                                IterableExt.take(split$default, namePartCount),
                                ".",
                                null,
                                null,
                                0,
                                null,
                                null,
                                62,
                                null);
                boolean hasDimensions = split$default.size() > nameOffset + 2;
                hu0 metricType = messageLiteOperationalMetric.getMetricCase();
                if (metricType != null) {
                    int ordinal = metricType.ordinal();
                    CustomDimensionEvent operationalMetric = null;
                    if (ordinal == 0) {
                        Timestamp timestamp = messageLiteOperationalMetric.getTimestamp();
                        Preconditions6.checkNotNullExpressionValue(
                                timestamp, "operationalMetric.timestamp");
                        long millis = TimeUnits.toMillis(timestamp);
                        long count = messageLiteOperationalMetric.getCount();
                        operationalMetric = new CounterMetric(eventName, millis, count);
                    } else if (ordinal == 1) {
                        Timestamp timestamp = messageLiteOperationalMetric.getTimestamp();
                        Preconditions6.checkNotNullExpressionValue(
                                timestamp, "operationalMetric.timestamp");
                        long millis = TimeUnits.toMillis(timestamp);
                        long latencyMillis = messageLiteOperationalMetric.getLatencyMillis();
                        operationalMetric = new TimerMetric(eventName, millis, latencyMillis);
                    } else if (ordinal == 2) {
                        Timestamp timestamp = messageLiteOperationalMetric.getTimestamp();
                        Preconditions6.checkNotNullExpressionValue(
                                timestamp, "operationalMetric.timestamp");
                        long millis = TimeUnits.toMillis(timestamp);
                        long histogram = messageLiteOperationalMetric.getHistogram();
                        operationalMetric = new HistogramMetric(eventName, millis, histogram);
                    }
                    if (operationalMetric != null) {
                        if (hasDimensions) {
                            IntStepProgression intProgression =
                                    RangeUtilsKt.stepRange(
                                            RangeUtilsKt.untilRange(namePartCount, split$default.size()), 2);
                            int first = intProgression.first;
                            int last = intProgression.last;
                            int step = intProgression.step;
                            if (step < 0 ? first >= last : first <= last) {
                                while (true) {
                                    operationalMetric.addDimension(
                                            (String) split$default.get(first),
                                            (String) split$default.get(first + 1));
                                    if (first == last) {
                                        break;
                                    }
                                    first += step;
                                }
                            }
                        }
                        return operationalMetric;
                    }
                }
                String valueOf2 = String.valueOf(messageLiteOperationalMetric);
                String arrays = Arrays.toString(byteArray);
                Preconditions6.checkNotNullExpressionValue(
                        arrays, "java.util.Arrays.toString(this)");
                throw new IOException(
                        "OperationalMetric should have one of: count,"
                                + " latencyMillis, histogram, but was: ["
                                + valueOf2
                                + "] parsed from byte array "
                                + arrays);
            } catch (xw e) {
                throw new IOException("Failure while trying to parse OperationalEvent", e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        OperationalMetricSerializer operationalMetricSerializer =
                new OperationalMetricSerializer();
        INSTANCE = operationalMetricSerializer;
    }

}
