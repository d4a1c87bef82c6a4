package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class StatsCombiner<T1, T2, T3, T4, R> implements QuadFunction<T1, T2, T3, T4, R> {

    public final LensId lensId;

    @Override
    public final R apply(T1 t1, T2 t2, T3 t3, T4 t4) {
        T3 t32 = t3;
        LensLoadingLatency lensLoadingLatency = (LensLoadingLatency) t4;
        Pair2 pair2 = (Pair2) t32;
        Long l = (Long) t1;
        Long l2 = (Long) t2;
        boolean z = true;
        Statistic statistic = (Statistic) pair2.first;
        long longValue = ((Number) pair2.second).longValue();
        long samples = statistic.samples;
        double d = 0.0d;
        if (samples <= 0 || longValue <= 0) {
            z = false;
        }
        if (z) {
            d = ((double) samples) / (((double) longValue) / 1000.0d);
        }
        LensId lensId = this.lensId;
        long latencyMillis = lensLoadingLatency.latencyMillis;
        Preconditions6.checkExpressionNotNull(l, "totalDurationMillis");
        long longValue2 = l.longValue();
        Preconditions6.checkExpressionNotNull(l2, "totalVideoRecordingDuration");
        long longValue3 = l2.longValue();
        Preconditions6.checkExpressionNotNull(statistic, "processingStatistic");
        return (R) new AppliedLensTimings(lensId, latencyMillis, longValue2, longValue3, statistic, d);
    }

    public StatsCombiner(LensId lensId) {
        this.lensId = lensId;
    }
}
