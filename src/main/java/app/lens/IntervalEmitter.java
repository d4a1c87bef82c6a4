package app.lens;

import java.util.concurrent.TimeUnit;

public final class IntervalEmitter<T, R> implements xn5 {
    public final IntervalSource source;
    public final long intervalMillis;
    public final TimeUnit unit;

    public IntervalEmitter(IntervalSource source, long intervalMillis, TimeUnit unit) {
        this.source = source;
        this.intervalMillis = intervalMillis;
        this.unit = unit;
    }

    @Override
    public Object a(Object value) {
        RunningStats accumulator = (RunningStats) value;
        Preconditions6.checkParameter(accumulator, "accumulator");
        return ty6.g(this.intervalMillis, this.intervalMillis, this.unit, this.source.schedulers.scheduler()).q0(new ValueSupplierMapper<>(accumulator));
    }
}
