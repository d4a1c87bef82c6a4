package app.lens;

import java.util.concurrent.TimeUnit;

public final class TimeoutTransformer<T, R> implements Mapper2 {
    public final ReplayTransformer scheduler;
    public final Observable2 source;

    public TimeoutTransformer(ReplayTransformer schedulerTransformer, Observable2 observable2) {
        this.scheduler = schedulerTransformer;
        this.source = observable2;
    }

    @Override
    public Object apply(Object obj) {
        long timeout = ((Long) obj).longValue();
        StreamTransformer composeTransformer;
        if (timeout <= 0) {
            composeTransformer = IdentityTransformer4.INSTANCE;
        } else {
            Preconditions6.checkNotNullExpressionValue(timeout, "timeoutMillis");
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            ThreadedDispatchers scheduler = this.scheduler.dispatchers;
            composeTransformer = new ModuleSwitchTransformer(scheduler, timeout, timeUnit);
        }
        return composeTransformer.apply(this.source);
    }
}
