package app.lens;

import java.util.concurrent.TimeUnit;

public final class DebounceMapper<T, R> implements Mapper2 {
    public final ThreadedDispatchers dispatchers;

    public DebounceMapper(ThreadedDispatchers threadedDispatchers) {
        this.dispatchers = threadedDispatchers;
    }

    @Override
    public Object apply(Object o) {
        TwoConfigBase twoConfigBase = (TwoConfigBase) o;
        Preconditions6.checkNotNull(twoConfigBase, "event");
        if (twoConfigBase instanceof VideoRecording) {
            return Observable2.just(Long.valueOf(0L));
        }
        return Observable2.timer(200L, TimeUnit.MILLISECONDS, dispatchers.provideIo());
    }
}
