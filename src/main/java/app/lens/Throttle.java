package app.lens;

import java.util.concurrent.TimeUnit;

public final class Throttle<T, R> implements Function {
    
    public final TimeSchedulers source;
    public final long window;
    public final TimeUnit unit;

    @Override
    public Object apply(final Object value) {
        final RunningStats accumulator = (RunningStats) value;
        Preconditions6.checkNotNull(accumulator, "accumulator");
        final long window = this.window;
        return Observable
            .interval(window, window, unit, source.scheduler.get())
            .switchMap(new LongSourceMapper<>(accumulator));
    }

    public Throttle(final TimeSchedulers source, final long window, final TimeUnit unit) {
        this.source = source;
        this.window = window;
        this.unit = unit;
    }
}
