package app.lens;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ProgressTicker<T, R> implements Mapper2 {
    public final DelayedDistinctTransformer schedulerSource;

    public ProgressTicker(DelayedDistinctTransformer schedulerSource) {
        this.schedulerSource = schedulerSource;
    }

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNull((Long) obj, "");
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = this.schedulerSource.scheduler;
        int bufferSize = FlowableBase.bufferSize;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        TimerObservable timer = new TimerObservable(Math.max(0L, 200L), Math.max(0L, 200L), unit, scheduler);
        Float initialValue = 0.0F;
        FloatOffsetCombiner combiner = FloatOffsetCombiner.instance;
        Objects.requireNonNull(initialValue, "initialValue is null");
        FilteredFlowable filteredFlowable = new FilteredFlowable(new ScanWithSeedOperator(timer, new ConstantCallable(initialValue), combiner), QualityThresholdPredicate.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(filteredFlowable, "Flowable.interval(PROGRE\u2026 FAKE_LOADING_MAX_VALUE }");
        return new InProgressState(filteredFlowable);
    }
}
