package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ExpectedStateMapper<T, R> implements Function<Object, Object> {

    public static final ExpectedStateMapper INSTANCE = new ExpectedStateMapper();

    @Override
    public Object apply(Object obj) {
        SessionState state = (SessionState) obj;
        Preconditions6.checkParameterNotNull(state, "");
        if (Preconditions6.areEqual(state, NullSessionState.INSTANCE)) {
            return NullSink.INSTANCE;
        }
        throw new vq8();
    }
}
