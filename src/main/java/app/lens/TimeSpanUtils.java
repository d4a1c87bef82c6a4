/*
 * Sums elapsed time over ordered (flag, timestamp) pairs. It folds each pair into a Triple of
 * previous flag, previous timestamp and running total.
 */
package app.lens;

import com.belrorix.camerakit.internal.Pair2;
import com.belrorix.camerakit.internal.Triple;

public abstract class TimeSpanUtils {
    // Adds the time from each true entry to a directly following false entry.
    public static final long sumTimeSpans(Iterable<Pair2<Boolean, Long>> iterable) {
        Preconditions6.checkNotNullParameter(iterable, "$this$sumTimeSpans");
        // Because the fold starts with the flag false, a leading false entry adds nothing, and an
        // empty iterable returns 0.
        Triple triple = new Triple(Boolean.FALSE, 0L, 0L);
        for (Pair2 pair2 : iterable) {
            Boolean bool = (Boolean) triple.first;
            long longValue = ((Number) triple.second).longValue();
            long longValue2 = ((Number) triple.third).longValue();
            Boolean bool2 = (Boolean) pair2.first;
            long longValue3 = ((Number) pair2.second).longValue();
            boolean booleanValue = bool2.booleanValue();
            // Example: (true,100), (false,250), (true,300), (false,320) gives 150 plus 20, which
            // is 170. In a run of true entries only the last timestamp counts, so (true,100),
            // (true,200), (false,250) gives 50.
            if (bool.booleanValue() && !booleanValue) {
                triple = new Triple(bool2, Long.valueOf(longValue3), Long.valueOf((longValue3 - longValue) + longValue2));
            } else {
                triple = new Triple(bool2, Long.valueOf(longValue3), Long.valueOf(longValue2));
            }
        }
        return ((Number) triple.third).longValue();
    }
}
