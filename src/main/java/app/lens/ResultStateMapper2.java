package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class ResultStateMapper2<T, R> implements Mapper2 {
    public static final ResultStateMapper2 INSTANCE = new ResultStateMapper2<>();

    @Override
    public Object apply(Object obj) {
        BaseHolder6 accumulatorState = (BaseHolder6) obj;
        Preconditions6.checkNotNullParameter(accumulatorState, "");
        if (Preconditions6.isEqual(accumulatorState, EmptyMarkerState.INSTANCE)) {
            return EmptyBuilder.INSTANCE;
        }
        if (Preconditions6.isEqual(accumulatorState, EmptyLensState5.INSTANCE)) {
            return LoadedBuilder.INSTANCE;
        }
        throw new UnknownResultException();
    }
}
