package app.lens;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class BackoffDelayFunction<T, R> implements Function {
    public final CountingMapper mapper;
    public final AtomicLong step;

    public BackoffDelayFunction(CountingMapper countingMapper, AtomicLong atomicLong) {
        this.mapper = countingMapper;
        this.step = atomicLong;
    }

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameterNotNull(obj, "");
        // exponential backoff: 1, 2, 4, ... seconds
        long jPow = (long) Math.pow(2.0d, this.step.getAndIncrement());
        ServiceConfig config = this.mapper.config;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        String str = config.tag;
        return Observable2.timer(jPow, timeUnit, config.dependencies.schedulerProvider.get());
    }
}
