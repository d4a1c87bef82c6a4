package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class ActionMapper6<T, R> implements Mapper2 {
    public static final ActionMapper6 INSTANCE = new ActionMapper6();

    @Override
    public final Object apply(Object obj) {
        AbstractOptions options;
        ParamBase action = (ParamBase) obj;
        Preconditions6.checkParameterNotNull(action, "action");
        if (Preconditions6.areEqual(action, EmptyMaybe.INSTANCE)) {
            options = NoOpState3.INSTANCE;
        } else if (Preconditions6.areEqual(action, NullSink.INSTANCE)) {
            options = EmptyTarget2.INSTANCE;
        } else {
            throw new UnknownResultException();
        }
        return options;
    }
}
