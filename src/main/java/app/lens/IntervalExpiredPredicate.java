package app.lens;

import com.belrorix.camerakit.internal.Pair2;

import java.util.concurrent.TimeUnit;

public final class IntervalExpiredPredicate<T, R> implements Mapper2 {
    public final Clock2 clock;

    public IntervalExpiredPredicate(Clock2 clock) {
        this.clock = clock;
    }

    @Override
    public Object apply(Object o) {
        Pair2 pair22 = (Pair2) o;
        Preconditions6.checkNotNullParameter(pair22, "<name for destructuring parameter 0>");
        Long l = (Long) pair22.first;
        long longValue = ((Number) pair22.second).longValue();
        long j = this.clock.now(TimeUnit.MILLISECONDS) - longValue;
        TimeUnit unit = TimeUnit.MINUTES;
        Preconditions6.checkNotNullValue(l, "intervalInMinutes");
        return j < unit.toMillis(l);
    }
}
