package app.lens;

import java.util.concurrent.atomic.AtomicLong;

public final class CountingMapper<T, R> implements Mapper2 {
    public final BackoffConfig source;

    public CountingMapper(BackoffConfig backoffConfig) {
        this.source = backoffConfig;
    }

    @Override
    public Object apply(Object o) {
        Observable2 observable2 = (Observable2) o;
        Preconditions6.checkNotNull(observable2, "");
        AtomicLong numberOfAttempts = new AtomicLong();
        return observable2.lift(new BackoffDelayFunction<>(this, numberOfAttempts));
    }
}
