/*
 * Defers a repository fetch: call runs the mapper's repository delegate fetch with the mapper's
 * scheduler.
 */
package app.lens;

import java.util.concurrent.Callable;

public final class ProcessCallable<V> implements Callable {
    public final LensRetryMapper task;

    public ProcessCallable(LensRetryMapper mapper) {
        this.task = mapper;
    }

    @Override
    public Object call() {
        LensRetryMapper mapper = this.task;
        return mapper.repository.delegate.fetch(mapper.scheduler);
    }
}
