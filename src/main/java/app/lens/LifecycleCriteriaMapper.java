package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class LifecycleCriteriaMapper<T, R> implements Function {
    public final ViewModelMapper lifecycleState;
    public final Router2 router;

    @Override
    public Object apply(Object value) {
        LifecycleEvent lifecycle = (LifecycleEvent) value;
        Preconditions6.checkNotNullParameter(lifecycle, "lifecycle");
        Observable result;
        if (!(lifecycle instanceof NoOpResult) && !(lifecycle instanceof NotStreaming)) {
            if (!(lifecycle instanceof TwoConfigBase)) {
                throw new UnknownResultException();
            }

            AbstractStateHolder criteria;
            switch (((TwoConfigBase) lifecycle).state().ordinal()) {
                case 0:
                    criteria = DismissedState2.instance;
                    break;
                case 1:
                    criteria = DefaultSingleton.INSTANCE;
                    break;
                default:
                    throw new UnknownResultException();
            }

            ((Singleton) this.lifecycleState.source.store).getClass();
            Preconditions6.checkNotNullParameter(criteria, "criteria");
            Observable empty = EmptyObservable3.EMPTY;
            Preconditions6.checkNotNullExpressionValue(empty, "Observable.empty()");
            result = empty.map(new UpstreamMapper(this)).doOnEach(new ToggleConsumer(this), Functions.NOOP_CONSUMER, Functions.EMPTY_TASK, Functions.EMPTY_TASK);

        } else {
            result = EmptyObservable3.EMPTY;
        }

        return result;

    }

    public LifecycleCriteriaMapper(ViewModelMapper lifecycleState, Router2 router) {
        this.lifecycleState = lifecycleState;
        this.router = router;
    }
}
