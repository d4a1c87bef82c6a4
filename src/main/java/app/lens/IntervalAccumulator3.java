package app.lens;

import java.util.concurrent.TimeUnit;

public final class IntervalAccumulator3<T, R> implements xn5 {
    public final DefaultFilterApplicator2 accumulatorFactory;
    public final long period;
    public final TimeUnit unit;

    @Override
    public Object a(Object obj) {
        RunningStats accumulator = (RunningStats) obj;
        ol5.i(accumulator, "accumulator");
        long j = this.period;
        return ty6.g(j, j, this.unit, this.accumulatorFactory.timer.scheduler()).q0(new ConstantMapper12<>(accumulator));
    }

    public IntervalAccumulator3(DefaultFilterApplicator2 accumulatorFactory, long period, TimeUnit unit) {
        this.accumulatorFactory = accumulatorFactory;
        this.period = period;
        this.unit = unit;
    }
}
