package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class StatusRetryMapper<T, R> implements Function {
    public final LensApplyUseCase owner;

    public StatusRetryMapper(LensApplyUseCase lensApplyUseCase) {
        this.owner = lensApplyUseCase;
    }

    @Override
    public Object apply(Object obj) {
        BaseConfigHolder status = (BaseConfigHolder) obj;
        Preconditions6.checkParameterNotNull(status, "status");
        if (this.owner.target != null) {
            if (status instanceof InProgressState) {
                ReactiveSource source = this.owner.session.processor().lenses().apply(this.owner.target);
                source.getClass();
                return new ObservableFromSource(source);
            } else if (Preconditions6.areEqual(status, EmptyState10.INSTANCE)) {
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                Scheduler scheduler = this.owner.environment.schedulers.computation();
                Objects.requireNonNull(timeUnit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                TimerSingle timer = new TimerSingle(250, timeUnit, scheduler);
                DelayedRetryFunction retry = new DelayedRetryFunction(this);
                return new FlatMapCompletable2(timer, retry);
            } else if (!Preconditions6.areEqual(status, IdleState13.INSTANCE)) {
                throw new UnknownResultException();
            }
        }
        return EmptyCompletable.INSTANCE;
    }
}
