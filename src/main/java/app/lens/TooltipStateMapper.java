package app.lens;

import com.belrorix.camerakit.internal.CollectLensesLambda;

public final class TooltipStateMapper<T, R> implements Mapper2 {
    public final CollectLensesLambda repository;

    public TooltipStateMapper(CollectLensesLambda repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        Preconditions6.checkParameterNotNull(bool, "disabled");
        if (bool.booleanValue()) {
            Observable2 just = Observable2.just(EmptyResultSingleton.INSTANCE);
            Preconditions6.checkExpressionNotNull(just, "Observable.just(Carousel\u2026tipUseCase.Result.Hidden)");
            return just;
        }
        Observable2 mapped = ((Observable) this.repository.source.readTooltipsCompletions.getValue()).flatMapObservable(new LensStateMapper4(this));
        Preconditions6.checkExpressionNotNull(mapped, "readTooltipsCompletions.\u2026omputeInitialState(it)) }");
        return mapped;
    }
}
