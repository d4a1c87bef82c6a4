/*
 * Reports a lens processing-time timer metric for each pair of a recording flag and a statistic,
 * using the source clock's elapsed milliseconds and the statistic's rounded average, tagged with
 * is_recording.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

import java.util.concurrent.TimeUnit;

public final class ProcessingTimeReporter<T> implements ValueConsumer2 {

    public final LensCoreStreamSource source;

    public ProcessingTimeReporter(LensCoreStreamSource lensCoreStreamSource) {
        this.source = lensCoreStreamSource;
    }

    @Override
    public void accept(Object pair) {
        wq8 values = (wq8) pair;
        boolean booleanValue = (Boolean) values.l;
        Statistic statistic = (Statistic) values.m;
        LensCoreStreamSource lensCoreStreamSource = this.source;
        ValueConsumer6<CustomDimensionEvent> valueConsumer6 = lensCoreStreamSource.operationalMetricEventReporter;
        long elapsed = lensCoreStreamSource.clock.elapsed(TimeUnit.MILLISECONDS);
        double d = statistic.average;
        // A NaN average is rejected with an exception rather than reported.
        if (Double.isNaN(d)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round rounds half up, e.g. 12.5 becomes 13 and 12.4 becomes 12.
        long round = Math.round(d);
        CustomDimensionEvent event = new TimerMetricEvent("lens.processing_time", elapsed, round);
        Preconditions6.checkNotNullParameter("is_recording", "key");
        // The dimension value is the flag as text, "true" or "false".
        valueConsumer6.accept(event.addDimension("is_recording", String.valueOf(booleanValue)));
    }
}
