package app.lens;

import java.util.concurrent.Callable;

public final class EmptyResultCallable implements Callable {
    @Override
    public Object call() {
        return SchedulerHolder.defaultScheduler;
    }
}
