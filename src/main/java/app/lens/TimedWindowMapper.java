package app.lens;

import java.util.concurrent.TimeUnit;

public final class TimedWindowMapper<T, R> implements Function {
    public final EffectEnabler effectEnabler;
    public final long period;
    public final TimeUnit unit;

    public TimedWindowMapper(EffectEnabler effectEnabler, long period, TimeUnit unit) {
        this.effectEnabler = effectEnabler;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public Object apply(Object obj) {
        RunningStats runningStats = (RunningStats) obj;
        Preconditions6.checkNotNullParameter(runningStats, "accumulator");
        long period = this.period;
        return Observable.interval(period, period, this.unit, this.effectEnabler.schedulerProvider.get()).map(new ElapsedMapper<>(runningStats));
    }
}
