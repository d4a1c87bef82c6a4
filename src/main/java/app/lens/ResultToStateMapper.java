package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class ResultToStateMapper<T, R> implements Function {
    public static final ResultToStateMapper instance = new ResultToStateMapper<>();

    @Override
    public final Object apply(Object obj) {
        CarouselState state;
        CarouselResult result = (CarouselResult) obj;
        Preconditions6.checkNotNullParameter(result, "result");
        if (Preconditions6.areEqual(result, EmptyStage.INSTANCE)) {
            state = EmptyCarouselState2.INSTANCE;
        } else if (Preconditions6.areEqual(result, NoneState12.INSTANCE)) {
            state = EmptyState30.instance;
        } else if (Preconditions6.areEqual(result, DefaultSentinel.INSTANCE)) {
            state = new HiddenState14(false, 1, null);
        } else {
            throw new UnknownResultException();
        }
        return state;
    }
}
