package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class StateToResultMapper<T, R> implements Function {
    public static final StateToResultMapper INSTANCE = new StateToResultMapper<>();

    @Override
    public Object apply(Object value) {
        DispatchState state = (DispatchState) value;
        Preconditions6.checkNotNullParameter(state, "");
        if (!(state instanceof EmptyDispatcher2)) {
            throw new UnknownResultException();
        } else {
            return EmptyAction6.INSTANCE;
        }
    }
}
