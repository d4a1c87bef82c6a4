/*
 * Decorator over another resolver. Statistics, resolve and observe pass straight through to the
 * wrapped resolver. fetch and fetchAsync run the wrapped operation and then run a LensPrefetchTask
 * for the same id. The synchronous path runs that task on the filter state's io scheduler and
 * blocks the caller until it finishes. The asynchronous path maps the operation's result through a
 * RunnableDeferredMapper instead of blocking.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class ScheduledFilterOperation implements LensResolver<LensId, UnitValue> {
    /**
     * Holds the same object as operation; the constructor assigns both from one argument.
     */
    public final LensResolver<? super LensId, UnitValue> resolver;
    public final LensResolver operation;
    public final com.belrorix.camerakit.internal.RemoveFilterProvider scheduler;


    @Override
    public Observable2<Statistic> getStatistics(long periodMilliseconds, TimeUnit timeUnit) {
        Preconditions6.checkNotNullParameter(timeUnit, "timeUnit");
        return resolver.getStatistics(periodMilliseconds, timeUnit);
    }

    @Override
    public UnitValue fetch(LensId input) {
        // The result is fetched before the prefetch runs and is returned unchanged afterwards.
        UnitValue result = (UnitValue) operation.fetch(input);
        Completable scheduledPrefetch =
                Completable.fromRunnable(new LensPrefetchTask(input, this))
                        .subscribeOn(scheduler.filterState.qualifiedSchedulers.io());

        Preconditions6.checkExpressionValueIsNotNull(scheduledPrefetch, "Completable.fromRunnable…qualifiedSchedulers.io())");

        BlockingSingleObserver blockingSingle = new BlockingSingleObserver();

        // Subscribing starts the runnable on the io scheduler, and blockingGet holds this thread
        // until it completes.
        scheduledPrefetch.subscribe(blockingSingle);

        blockingSingle.blockingGet();

        return result;
    }

    @Override
    public Observable fetchAsync(LensId input) {
        Observable source = operation.fetchAsync(input);

        // The mapper receives this operation and the id, so the follow-up work runs once the
        // operation's result arrives.
        RunnableDeferredMapper mapper = new RunnableDeferredMapper<>(this, input);

        MappingObservable2<Object, UnitValue> mapped = new MappingObservable2<>(source, mapper);
        Preconditions6.checkExpressionValueIsNotNull(mapped, "operation.toSingle(input…it)\n                    }");

        return mapped;
    }

    public ScheduledFilterOperation(LensResolver operation, com.belrorix.camerakit.internal.RemoveFilterProvider scheduler) {
        this.operation = operation;
        this.scheduler = scheduler;
        this.resolver = operation;
    }

    @Override
    public UnitValue resolve(LensId input) {
        return (UnitValue) resolver.resolve(input);
    }

    @Override
    public Observable2<UnitValue> observe(LensId input) {
        return resolver.observe(input);
    }
}
